/*
 * Lets the user pick a date range on a calendar and returns it to the calling screen as a result.
 * The calendar listener fills the shared sDate and eDate strings. The done button reads them: when
 * both are non-empty it returns them as extras "dateFrom" and "dateTo" with result code 118,
 * otherwise it shows a validation toast.
 */
package com.zalsavio.zalsavio.ui.activities.global_activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.archit.calendardaterangepicker.customviews.CalendarListener;
import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.base.BaseActivity;
import com.zalsavio.zalsavio.databinding.ActivityCalenderRangeControllerBinding;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.util.Calendar;

public class CalenderRangeControllerActivity extends BaseActivity {
    ActivityCalenderRangeControllerBinding binding;
    TinyDB tinydb;
    /**
     * Both strings are built as year-month-day with no zero padding. An empty string means that
     * end of the range has not been chosen yet, which is what the done button tests.
     */
    String sDate="",eDate="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       binding= ActivityCalenderRangeControllerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);
        tinydb=new TinyDB(this);
        binding.calendar.setCalendarListener(new CalendarListener() {
            @Override
            public void onFirstDateSelected(Calendar startDate) {
                // Clearing only the end date is enough to make the done button refuse a half-made
                // selection, even though sDate may still hold the previous range's start.
                eDate="";
            }

            @Override
            public void onDateRangeSelected(Calendar startDate, Calendar endDate) {
                // Calendar.MONTH counts from zero, hence the +1. For example, a month index of 0
                // with day 7 is written as 1-7 after the year, not 01-07.
                sDate=""+startDate.get(Calendar.YEAR)+"-"+(startDate.get(Calendar.MONTH)+1)+"-"+startDate.get(Calendar.DAY_OF_MONTH);
                eDate=""+endDate.get(Calendar.YEAR)+"-"+(endDate.get(Calendar.MONTH)+1)+"-"+endDate.get(Calendar.DAY_OF_MONTH);

            }
        });
        binding.doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sDate.length()>0&&eDate.length()>0){
                    Intent intent = new Intent();
                    intent.putExtra("dateFrom",sDate);
                    intent.putExtra("dateTo",eDate);
                    // The calling screen has to test for result code 118, not RESULT_OK, to pick
                    // up the two dates.
                    setResult(118, intent);
                    finish();
                    overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
                }else {
                    Global.toast(CalenderRangeControllerActivity.this,getResources().getString(R.string.validationChooseDateRange));
                }

            }
        });
    }


    @Override
    public void onBackPressed() {
        // After the parent handles back, the screen finishes with a left-to-right slide instead of
        // the default transition.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
