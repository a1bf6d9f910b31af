/*
 * Asks for a company code and, if it matches an entry in the stored "configFirebaseList", opens
 * the country picker with that configuration. TinyDB stores failed attempts under
 * "companyCodeCounter" and the time of the latest counted failure under "lastCompanyCodeCounter".
 * After the fifth failure, codes are refused until five minutes have passed from that time.
 * blockEnterCode caches the block and is refreshed from TinyDB in onResume and before each
 * attempt. When Global.isOriginalApp() is false, a fixed code is used and submitted directly from
 * onCreate.
 */
package com.zalsavio.zalsavio.ui.activities.global_activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.base.BaseActivity;
import com.zalsavio.zalsavio.data.model.ConfigFirebaseModel;
import com.zalsavio.zalsavio.util.Global;
import com.zalsavio.zalsavio.util.TinyDB;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class CompanyCodeActivity extends BaseActivity {


    TinyDB tinydb;
    @BindView(R.id.companyCode_Et)
    EditText companyCodeEt;

    @BindView(R.id.enter_Btn)
    Button enterBtn;

    ConfigFirebaseModel configFirebaseModel=null;
    /**
     * True while code entry is locked out.
     */
    boolean blockEnterCode=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_code);
       ButterKnife.bind(this);
       tinydb=new TinyDB(this);
        if (!Global.isOriginalApp()) {
            // Submits straight away; on a match this starts the next screen and finishes this one
            // before it is shown.
            onViewClicked();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        validationBlockEnterCode();
    }

    private void getConfigFirebaseModel(String companyCode){
       ArrayList<ConfigFirebaseModel> configFirebaseList=new ArrayList<>();
        // The list is read fresh on every attempt. The first entry whose company code equals the
        // input exactly, including case, is used and also saved as "configFirebaseCompany".
        configFirebaseList=tinydb.getListObject("configFirebaseList",ConfigFirebaseModel.class);
        for (int i=0;i<configFirebaseList.size();i++){
            if (configFirebaseList.get(i).getCompany_code().equals(companyCode)){
               configFirebaseModel=configFirebaseList.get(i);
                tinydb.putObject("configFirebaseCompany",configFirebaseModel);
                break;
            }
        }
    }


    @OnClick(R.id.enter_Btn)
    public void onViewClicked() {
        String companyCode;
        if (Global.isOriginalApp()) {
            companyCode=companyCodeEt.getText().toString().trim();
        } else {
            companyCode="cnx001";
        }


        // Input made only of spaces trims to empty. It gets a toast but does not count as a
        // failure.
        if (companyCode.length()>0){
            // Re-reads the stored counter and time, so a lockout that expired while the screen was
            // open is lifted and one left from an earlier visit is still applied.
            validationBlockEnterCode();
            if (blockEnterCode){
                setBlockMessage();
            }else {
                getConfigFirebaseModel(companyCode);
                if (configFirebaseModel!=null){
                    // A successful match resets the failure count to zero.
                    blockEnterCode=false;
                    tinydb.putInt("companyCodeCounter",0);
                    Intent intent = new Intent(CompanyCodeActivity.this, ChooseCountryActivity.class);
                    intent.putExtra("configFirebaseModel", configFirebaseModel);
                    startActivity(intent);
                    finish();
                }else {
                    // configFirebaseModel stays null when nothing matched, so every miss ends
                    // here.
                    validationEnterCount();
                }
            }
        }else {
            Global.toast(CompanyCodeActivity.this,getResources().getString(R.string.enterCompanyCode));
        }

    }



    private void validationEnterCount(){
        String currentDate = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)).format(new Date());

        // Counter trace from 0: the first four failures raise it to 1, 2, 3, 4, each showing a
        // toast and recording the time. The fifth finds 4, shows the block message and sets 5. The
        // time is not refreshed on that fifth failure, so the wait is measured from the fourth.
        int counter=tinydb.getInt("companyCodeCounter");
        if (counter!=4){
            Global.toast(this,getResources().getString(R.string.validationCompanyCode2));
            tinydb.putInt("companyCodeCounter",counter+1);
            tinydb.putString("lastCompanyCodeCounter",currentDate);
        }else {
            setBlockMessage();
            // The block is also stored as a counter of 5, so it holds after the screen is reopened.
            tinydb.putInt("companyCodeCounter",counter+1);
            blockEnterCode=true;
        }
    }

    private void validationBlockEnterCode(){
        String currentDate = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)).format(new Date());
        String lastCounterTime=tinydb.getString("lastCompanyCodeCounter");
        // With no recorded failure time, nothing changes.
        if (!lastCounterTime.equalsIgnoreCase("")){
            int minutes =  Global.diffMintuesTwoDates(Global.convertStringToDate(currentDate), Global.convertStringToDate(lastCounterTime));
            // Once five minutes have passed since the last recorded failure, the count resets to 0
            // even if it was below the limit. Failures only add up while they come within five
            // minutes of each other.
            if (minutes>=5){
                blockEnterCode=false;
                tinydb.putInt("companyCodeCounter",0);
            } else if (tinydb.getInt("companyCodeCounter")>4){
                blockEnterCode=true;
            }
        }
    }


    private void  setBlockMessage( ){
        String currentDate = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)).format(new Date());
        String lastCounterTime=tinydb.getString("lastCompanyCodeCounter");
        // The remaining wait is 5 minus the minutes since the last recorded failure; for example,
        // 2 minutes after it the toast shows 3.
        int remainMin=5-Global.diffMintuesTwoDates(Global.convertStringToDate(currentDate), Global.convertStringToDate(lastCounterTime));
        Global.toast(this,getResources().getString(R.string.validationCompanyCode)+" "+remainMin+" "+getResources().getString(R.string.minutes));
    }

}
