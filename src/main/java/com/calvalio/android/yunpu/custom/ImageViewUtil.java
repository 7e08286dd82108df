/*
 * Computes where a bitmap lands inside a view under center-inside scaling: it is shrunk to fit
 * with its aspect ratio kept, never enlarged, and centered. Both public overloads feed the same
 * helper.
 */
package com.calvalio.android.yunpu.custom;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

public class ImageViewUtil {

    /**
     * Reads the current sizes, so a view that has not been measured reports 0 × 0 and the result
     * is an empty rect.
     */
    public static Rect getBitmapRectCenterInside(Bitmap bm, View v){
        int nBmWidth = bm.getWidth(), nBmHeight = bm.getHeight(), nVwWidth = v.getWidth(), nVwHeigth = v.getHeight();
        return getBitmapRectCenterInsideHelper(nBmWidth, nBmHeight, nVwWidth, nVwHeigth);
    }


    public static Rect getBitmapRectCenterInside(int nBmWidth, int nBmHeight, int nVwWidth, int nVwHeigth){
        return getBitmapRectCenterInsideHelper(nBmWidth, nBmHeight, nVwWidth, nVwHeigth);
    }

    private static Rect getBitmapRectCenterInsideHelper(int nBmWidth, int nBmHeight, int nVwWidth, int nVwHeigth){
        // A factor below 1 is computed only when the view is smaller than the bitmap on that axis;
        // infinity marks an axis that already fits.
        double width_factor = (nVwWidth < nBmWidth )?((double)nVwWidth / (double)nBmWidth):Double.POSITIVE_INFINITY;
        double height_factor = (nVwHeigth < nBmHeight)?((double)nVwHeigth / (double)nBmHeight):Double.POSITIVE_INFINITY;
        double dResult_Width, dResult_Height;

        if (width_factor != Double.POSITIVE_INFINITY || height_factor != Double.POSITIVE_INFINITY){
            // The smaller factor marks the tighter axis: a 400×200 bitmap in a 200×200 view has
            // factors 0.5 and infinity, so width becomes 200 and height becomes 100.
            if (width_factor <= height_factor){
                dResult_Width = nVwWidth;
                dResult_Height = (dResult_Width * nBmHeight) / nBmWidth;
            }else{
                dResult_Height = nVwHeigth;
                dResult_Width = (dResult_Height * nBmWidth) / nBmHeight;
            }
        }else{
            dResult_Height = nBmHeight;
            dResult_Width = nBmWidth;
        }

        int left = 0, top=0;

        // The axis that fills the view needs no offset and the other axis is centered, so the
        // example gets top 50 and the rect (0, 50, 200, 150).
        if (dResult_Width == nVwWidth){
            top = (int) (Math.round(((double)nVwHeigth - (double)dResult_Height) / 2.0));
        }else if (dResult_Height == nVwHeigth){
            left = (int) (Math.round(((double)nVwWidth - (double)dResult_Width) / 2.0));
        }else {
            left = (int) (Math.round(((double)nVwWidth - (double)dResult_Width) / 2.0));
            top = (int) (Math.round(((double)nVwHeigth - (double)dResult_Height) / 2.0));
        }

        Rect rtBmpRect = new Rect(left, top, left + (int)Math.ceil(dResult_Width), top + (int)Math.ceil(dResult_Height) );
        return rtBmpRect;
    }
}
