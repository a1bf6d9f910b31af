/*
 * Stand-in for OtpView of the OTP view library (com.mukesh:android-otpview-pinview), which no
 * registry here serves: a plain EditText for the code (the app only binds it).
 */
package com.mukesh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class OtpView extends EditText {

    public OtpView(Context context) {
        super(context);
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
