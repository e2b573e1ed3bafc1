package com.cydelin.utility;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cydelin.R;

/**
 * Shows short messages in the app's own toast layout.
 */
public class Toaster {
    private Toaster() {
    }

    /**
     * Pops a toast holding the given string.
     *
     * @param ctx the context
     * @param id the string resource
     */
    public static void pop(Context ctx, int id) {
        View layout = LayoutInflater.from(ctx).inflate(R.layout.toast, null);
        TextView text = (TextView) layout.findViewById(R.id.toastTextView);
        text.setText(ctx.getString(id));
        Toast toast = new Toast(ctx);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }
}
