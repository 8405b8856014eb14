/*
 * Translucent dialog with a title, a text field and confirm/cancel buttons, whose show and dismiss
 * animate the content and a full-screen overlay. Constructor arguments are kept in fields and
 * applied to views only in onCreate, which Dialog runs on the first show. The button and overlay
 * listeners live in separate classes and read the package-private fields. Methods that touch views
 * need onCreate to have run first.
 */
package com.zenromex.cskz.busi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.gc.materialdesign.views.ButtonFlat;
import com.zenromex.cskz.R;

public class CustomInputDialog extends Dialog {

    Context context;
    View overlayView;
    View contentView;

    String message;
    TextView titleView;

    String defaultText;
    EditText inputField;

    View.OnClickListener confirmListener;
    ButtonFlat confirmButton;
    View.OnClickListener cancelListener;
    ButtonFlat cancelButton;

    /**
     * Read by OutsideTouchListener; true lets a touch outside contentView dismiss the dialog.
     */
    boolean cancelable = true;

    public CustomInputDialog(Context context,String message, String defaultText) {
        super(context, android.R.style.Theme_Translucent);
        this.context = context;
        this.defaultText = defaultText;
        this.message = message;
    }

    /**
     * Trimmed, so a field holding "  12 " yields "12"; needs onCreate to have assigned inputField.
     */
    public String getInputText() {

        return inputField.getText().toString().trim();
    }

    public void setInputText(String s) {

        defaultText = s;
        inputField.setText(s);
    }

    public TextView getInputField() {
        return inputField;
    }

    public void setMessage(String message) {
        this.message = message;
        // A null message hides the title entirely instead of showing an empty line.
        if(message == null) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(message);
        }

    }

    public ButtonFlat getConfirmButton() {
        return confirmButton;
    }

    public ButtonFlat getCancelButton() {
        return cancelButton;
    }

    @Override
    public void dismiss() {

        // Only the content animation's end triggers the real dismiss; the overlay animation just
        // runs alongside it.
        Animation hideAnimation = AnimationUtils.loadAnimation(context, R.anim.dialog_exit);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // super.dismiss is posted to the content view's queue, so the window is removed
                // after the animation callback returns.
                contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        CustomInputDialog.super.dismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });

        Animation hideOverlayAnimation = AnimationUtils.loadAnimation(context, R.anim.dialog_overlay_exit);
        contentView.startAnimation(hideAnimation);
        overlayView.startAnimation(hideOverlayAnimation);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, hence before setContentView
        // below.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.dialog_input);
        contentView = findViewById(R.id.content);
        overlayView = findViewById(R.id.dialog_overlay);
        overlayView.setOnTouchListener(new OutsideTouchListener(this));
        titleView = (TextView) findViewById(R.id.dialog_title);
        // Applies the values stored by the constructor now that the views exist.
        setMessage(message);
        inputField = (EditText) findViewById(R.id.dialog_input);
        setInputText(defaultText);

        confirmButton = (ButtonFlat) findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(new ConfirmClickListener(this));

        cancelButton = (ButtonFlat) findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(new CancelClickListener(this));
    }

    /**
     * Only records the flag for outside touches; Dialog.setCancelable is not called, so Dialog's
     * own cancel flag is unchanged.
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    @Override
    public void show() {
        // super.show runs first because on the first show it triggers onCreate, which assigns
        // contentView and overlayView before the animations start.
        super.show();
        Animation showAnimation = AnimationUtils.loadAnimation( context, R.anim.dialog_enter );
        Animation showOverlayAnimation = AnimationUtils.loadAnimation( context, R.anim.dialog_overlay_enter);
        contentView.startAnimation(showAnimation);
        overlayView.startAnimation(showOverlayAnimation);
    }
}
