/*
 * An activity that hides its title bar on creation and can decode a bitmap from a local file path.
 */
package com.calvalio.android.yunpu.custom;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Window;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 照片查看器
 *
 */

public class PreviewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //隐藏标题栏
    }

    /**
     * The argument is opened as a file path, not a URI. The result is null if the file is missing
     * or the data can't be decoded, and the stream is closed in both cases.
     */
    public Bitmap getBitmapByUrl(String imageUri){
        Bitmap bitmap = null;
        FileInputStream inputStream = null;
        try{
            inputStream = new FileInputStream(imageUri);
            bitmap = BitmapFactory.decodeStream(inputStream);
        }catch (FileNotFoundException e){
            e.printStackTrace();
        }finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }
}
