/*
 * Plain two-button confirmation dialog. The title, message and both button labels come from the
 * constructor, and an optional typeface comes from setTypeFace. onCreate builds the view and
 * styles all four texts. onClick reports which button was pressed as a boolean before closing.
 * setTypeFace takes effect only if it is called before onCreate runs, which happens when the
 * dialog is first shown.
 */
package com.zalterel.chip.apps.act.viewmystreet.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalterel.base.listener.DialogListener;
import com.zalterel.chip.apps.act.viewmystreet.R;

public class LipCustomDialog extends Dialog implements View.OnClickListener {
    Typeface mTypeFace;

    /**
     * This constructor leaves the title, message, labels and listener null.
     */
    public LipCustomDialog(Context context) {
        super(context);
    }

    String title;

    public LipCustomDialog(Context context, String title, String msg, String btn1, String btn2, DialogListener listen) {
        super(context);
        this.title = title;
        this.msg = msg;
        this.listen = listen;
        this.btn1 = btn1;
        this.btn2 = btn2;
    }

    String msg,btn1,btn2;
    DialogListener listen;
    String primarycolor;

    public void setPrimaryColor(String color) {
        this.primarycolor = color;
    }

    public void setTypeFace(Typeface mTypeFace) {
        this.mTypeFace = mTypeFace;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.my_lip_dialog_layout);
        TextView tvTitle = (TextView) findViewById(R.id.dialog_title);
        TextView tvMsg = (TextView) findViewById(R.id.dialog_msg);
        tvTitle.setText(title);
        tvMsg.setText(msg);
        TextView btn1 = (TextView) findViewById(R.id.lip_dialog_btn1);
        TextView btn2 = (TextView) findViewById(R.id.lip_dialog_btn2);


        initTypeFace(tvTitle);
        initTypeFace(tvMsg);
        initTypeFace(btn1);
        initTypeFace(btn2);

        btn1.setText(this.btn1);
        btn2.setText(this.btn2);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // true means the first button and false the second; the listener gets this Boolean
        // together with the button's id.
        boolean active = v.getId() == R.id.lip_dialog_btn1;
        if (listen != null) {
            listen.onListen(active, v.getId());
        }
        dismiss();
    }

    /**
     * Without a typeface the text views keep the font from their layout.
     */
    private void initTypeFace(TextView tv) {
        if (mTypeFace != null) {
            tv.setTypeface(mTypeFace);
        }
    }
}
