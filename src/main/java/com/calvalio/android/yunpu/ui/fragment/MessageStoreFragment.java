/*
 * Shows a static screen by inflating its layout for the given container without attaching it,
 * leaving the framework to add the view; it holds no state, requests or listeners.
 */
package com.calvalio.android.yunpu.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calvalio.android.yunpu.R;

public class MessageStoreFragment extends Fragment {


    public MessageStoreFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_message_store, container, false);
    }

}
