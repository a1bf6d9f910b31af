/*
 * Stand-in for StepView of the step-view library (com.shuhart.stepview:stepview), which no
 * registry here serves: a horizontal LinearLayout whose children, written in the layout (e.g. one
 * TextView per step), are the steps. go(step, animate) marks the steps before `step` activated and
 * `step` selected, with later steps dimmed; done(true) marks every step activated, done(false)
 * returns to the current step. Only the members the app calls.
 */
package com.shuhart.stepview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class StepView extends LinearLayout {
    private int currentStep;
    private boolean done;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showState();
    }

    public void go(int step, boolean animate) {
        if (step >= 0 && (getChildCount() == 0 || step < getChildCount())) {
            currentStep = step;
            showState();
        }
    }

    public void done(boolean done) {
        this.done = done;
        showState();
    }

    private void showState() {
        for (int i = 0; i < getChildCount(); i++) {
            View step = getChildAt(i);
            step.setActivated(done || i < currentStep);
            step.setSelected(!done && i == currentStep);
            step.setAlpha(done || i <= currentStep ? 1f : 0.4f);
        }
    }
}
