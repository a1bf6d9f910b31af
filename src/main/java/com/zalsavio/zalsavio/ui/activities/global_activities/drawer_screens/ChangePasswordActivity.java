/*
 * Changes the user's password from three fields, with all network work and messages handled by
 * ChangePasswordViewModel. Three LiveData streams drive the screen: the progress flag shows or
 * dismisses the shared loading dialog, the toast stream shows each message, and the auth flag
 * closes the screen when it is true. onSaveClicked checks the input locally before any request is
 * sent. Each eye button flips its own flag and field through togglePassword.
 */
package com.zalsavio.zalsavio.ui.activities.global_activities.drawer_screens;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.zalsavio.zalsavio.R;
import com.zalsavio.zalsavio.base.BaseActivity;
import com.zalsavio.zalsavio.data.model.ChangePasswordModel;
import com.zalsavio.zalsavio.databinding.ActivityResetPasswordBinding;
import com.zalsavio.zalsavio.ui.viewmodel.ChangePasswordViewModel;
import com.zalsavio.zalsavio.util.Global;

/**
 * Driver drawer item 5. Takes the current password, the new one and its confirmation, each with
 * an eye toggle, and sends the change through ChangePasswordViewModel. The view model's message
 * (success, failure, server or connection error) is shown as a toast; a success closes the screen.
 */
public class ChangePasswordActivity extends BaseActivity {

    ActivityResetPasswordBinding binding;
    ChangePasswordViewModel changePasswordViewModel;
    /**
     * One flag per field, where false means the field is masked. Each flag changes only by storing
     * togglePassword's return value.
     */
    boolean showPassword1 = false, showPassword2 = false, showPassword3 = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityResetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // ViewModelProviders.of(this) scopes the view model to this activity, so it survives
        // rotation and the observers below reattach to the same LiveData.
        changePasswordViewModel = ViewModelProviders.of(this).get(ChangePasswordViewModel.class);
        changePasswordViewModel.showProgressDialogMutableLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    Global.progressLoading(ChangePasswordActivity.this);
                } else
                    Global.dismissProgressLoading();
            }
        });
        changePasswordViewModel.showToastMutableLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Global.toast(getApplicationContext(), s);
            }
        });
        // The success or failure toast has already been posted by the time this emits.
        changePasswordViewModel.authMutableLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean changed) {
                // A false result leaves the screen open, so the user can correct the input after
                // reading the toast.
                if (changed) {
                    finish();
                    overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                }
            }
        });

        binding.eyeSecure1Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The returned state is stored back, so the next click flips the field the other
                // way.
                showPassword1 = togglePassword(showPassword1, binding.eyeSecure1Iv, binding.currentPasswordEt);
            }
        });
        binding.eyeSecure2Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPassword2 = togglePassword(showPassword2, binding.eyeSecure2Iv, binding.newPasswordEt);
            }
        });
        binding.eyeSecure3Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPassword3 = togglePassword(showPassword3, binding.eyeSecure3Iv, binding.ConfirmNewPasswordEt);
            }
        });
        binding.saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSaveClicked();
            }
        });
    }

    private void onSaveClicked() {
        // trim removes leading and trailing spaces. A field of only spaces counts as empty, and "
        // abc " and "abc" count as matching new passwords.
        String currentPassword = binding.currentPasswordEt.getText().toString().trim();
        String newPassword = binding.newPasswordEt.getText().toString().trim();
        String confirmPassword = binding.ConfirmNewPasswordEt.getText().toString().trim();

        // The empty check runs first, so two blank new fields report the empty-fields message, not
        // a mismatch.
        if (currentPassword.length() == 0 || newPassword.length() == 0 || confirmPassword.length() == 0) {
            Global.toast(getApplicationContext(), getResources().getString(R.string.validationEmptyFields));
        } else if (!newPassword.equals(confirmPassword)) {
            Global.toast(getApplicationContext(), getResources().getString(R.string.validationPasswordsNotMatch));
        } else {
            // The keyboard is hidden only once validation passes, just before the request.
            Global.hideAllSoftKeyboard(this);
            // Only the current and new passwords are sent; the confirmation is checked here and
            // never leaves the screen.
            ChangePasswordModel changePasswordModel = new ChangePasswordModel();
            changePasswordModel.setCurrentPassword(currentPassword);
            changePasswordModel.setNewPassword(newPassword);
            changePasswordViewModel.getData(changePasswordModel);
        }
    }

    /**
     * Same show/hide switch as the login screen's eye. Returns the new state.
     */
    private boolean togglePassword(boolean shown, ImageView eye, EditText field) {
        // When the field is shown, it goes back to masked input with the eye_secure icon.
        // Otherwise it becomes visible-password text with eye_unsecure.
        if (shown) {
            eye.setBackground(getResources().getDrawable(R.drawable.eye_secure));
            field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            eye.setBackground(getResources().getDrawable(R.drawable.eye_unsecure));
            field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        // setInputType moves the cursor, so it is put back at the end.
        field.setSelection(field.length());
        return !shown;
    }

    @Override
    public void onBackPressed() {
        // overridePendingTransition has to follow finish to replace the default exit animation
        // with the slide-back one.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
