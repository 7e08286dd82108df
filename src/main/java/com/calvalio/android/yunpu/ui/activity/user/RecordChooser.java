/*
 * Loads a list from a server endpoint and lets the user pick one record from it in a dialog.
 * choose posts the request. On success, records pulls the array out of the reply, name turns each
 * record into its dialog label, and the tapped record goes to OnChosen. A parse failure or an
 * empty list ends with a toast and no dialog.
 */
package com.calvalio.android.yunpu.ui.activity.user;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.ui.view.CustomToast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Offers the records a list endpoint answers (its data, or a page's data.DataList) to choose from,
 * each shown by the first non-empty of the fields in `names` ("UM_Name|UserAcount").
 */
public class RecordChooser {

    /**
     * Receives the picked record. UserDetailActivity also reuses it as a plain callback for a
     * single loaded record.
     */
    public interface OnChosen {
        void onChosen(JSONObject record);
    }

    public static void choose(final Activity activity, String url, RequestParams params, final String title,
                              final String names, final OnChosen onChosen) {
        HttpHelper.post(activity, url, params, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                final JSONArray records;
                try {
                    // Throws JSONException when data is missing, or is neither an array nor an
                    // object holding a DataList array; the catch below turns each of these into
                    // one format-error toast.
                    records = records(new JSONObject(responseString));
                } catch (JSONException e) {
                    CustomToast.makeText(activity, "数据格式错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (records.length() == 0) {
                    CustomToast.makeText(activity, "没有可选的" + title, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Labels are built in record order, so the dialog's which index is also the
                // record's index in records.
                String[] shown = new String[records.length()];
                for (int i = 0; i < shown.length; i++) {
                    // For example, with names "UM_Name|UserAcount", a record whose UM_Name is
                    // empty and whose UserAcount is "admin" is shown as "admin".
                    shown[i] = name(records.optJSONObject(i), names);
                }
                new AlertDialog.Builder(activity).setTitle(title).setItems(shown, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onChosen.onChosen(records.optJSONObject(which));
                    }
                }).show();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** A reply's records: its data when that is a list, else the page's data.DataList. */
    public static JSONArray records(JSONObject reply) throws JSONException {
        JSONArray list = reply.optJSONArray("data");
        return list != null ? list : reply.getJSONObject("data").getJSONArray("DataList");
    }

    /** The first non-empty of the fields "A|B" of the record. */
    public static String name(JSONObject record, String names) {
        // The pipe is escaped because split takes a regex. optString gives "" for a missing field,
        // so missing and empty fields are both skipped, and "" is returned when none is set.
        for (String field : names.split("\\|")) {
            if (!record.optString(field).isEmpty()) {
                return record.optString(field);
            }
        }
        return "";
    }
}
