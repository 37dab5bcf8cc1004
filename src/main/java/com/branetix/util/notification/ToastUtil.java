/*
 * Shows toasts with a custom layout. Every public overload passes a message, a duration, a layout
 * and a type flag to displayToast. The message may be a literal string or a string resource id.
 * The type flag only decides whether the toast appears near the top or the bottom of the screen.
 */
package com.branetix.util.notification;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.branetix.R;

public class ToastUtil
{

    private static final String TAG = "NotificationManager";
    
    
    /**
     * Type flags are compared only when choosing gravity; TYPE_IMAGE means top, anything else
     * means bottom.
     */
    private static final int TYPE_TEXT = 1;
    
    private static final int TYPE_IMAGE = 2;
    

    private static void displayToast(Context context, Object msg, int duration,int layout,int type)
    {
        // A null context shows nothing and reports no error.
        if (context != null)
        {
            LayoutInflater inflater = LayoutInflater.from(context);
            View layoutToast = inflater.inflate(layout, null);
            // Each layout passed in must contain a TextView with id message; otherwise the setText
            // calls below fail.
            TextView message = (TextView) layoutToast.findViewById(R.id.message);
            // Int overloads arrive here as boxed Integers, so they fall to the else branch, where
            // the value is turned back into an int resource id.
            if (msg instanceof String)
            {
                message.setText(msg.toString());
            }
            else
            {
            	 // non-string messages are string resource ids
            	 message.setText(Integer.valueOf(msg.toString()));
            }
            Toast toast=new Toast(context);
            // Image toasts sit 10 pixels below the top edge; text toasts sit 100 pixels above the
            // bottom edge.
            if(type==TYPE_IMAGE){
            	toast.setGravity(Gravity.TOP, 0, 10);
            }else{
            	toast.setGravity(Gravity.BOTTOM, 0, 100);
            }
            toast.setView(layoutToast);
            // Overloads without a duration pass Toast.LENGTH_SHORT or Toast.LENGTH_LONG; the
            // others pass the caller's value through unchanged.
            toast.setDuration(duration);
            toast.show();
        }
    }
    
    
    /**
     * 显示带图片的toast
     * 
     * @param context
     * @param msgId
     * @param duration
     */
    public static void showImageToast(Context context, int msgId, int duration)
    {
        // The int msgId is boxed here, so displayToast treats it as a resource id rather than as
        // text.
        displayToast(context, msgId, duration, R.layout.yj_toast_img,TYPE_IMAGE);
    }
    
    
    /**
     * 显示带图片的toast
     * 
     * @param context
     * @param msg
     * @param duration
     */
    public static void showImageToast(Context context, String msg, int duration)
    {
        displayToast(context, msg, duration, R.layout.yj_toast_img,TYPE_IMAGE);
    }


    /**
     * 显示灰色toast
     * 
     * @param msgId
     */
    public static void showToast(Context context, int msgId, int duration)
    {
        displayToast(context, msgId, duration, R.layout.yj_toast,TYPE_TEXT);
    }

    
    /**
     * 显示灰色toast
     * 
     * @param msg
     */
    public static void showToast(Context context, String msg, int duration)
    {
        displayToast(context, msg, duration, R.layout.yj_toast,TYPE_TEXT);
    }

    /**
     * 显示长时间灰色toast
     * 
     * @param msgId
     */
    public static void showToastLong(Context context, int msgId)
    {
        displayToast(context, msgId, Toast.LENGTH_LONG, R.layout.yj_toast,TYPE_TEXT);
    }
    
    /**
     * 显示长时间灰色toast
     * 
     * @param msg
     */
    public static void showToastLong(Context context, String msg)
    {
        displayToast(context, msg, Toast.LENGTH_LONG, R.layout.yj_toast,TYPE_TEXT);
    }


    /**
     * 显示短时间灰色toast
     * 
     * @param msgId
     */
    public static void showToastShort(Context context, int msgId)
    {
        displayToast(context, msgId, Toast.LENGTH_SHORT, R.layout.yj_toast,TYPE_TEXT);
    }
    
    /**
     * 显示短时间灰色toast
     * 
     * @param msg
     */
    public static void showToastShort(Context context, String msg)
    {
        displayToast(context, msg, Toast.LENGTH_SHORT, R.layout.yj_toast,TYPE_TEXT);
    }
}
