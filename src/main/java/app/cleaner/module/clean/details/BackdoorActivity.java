/*
 * Hidden data screen whose layout holds a password field and a hidden channel text. Confirming
 * with the expected password swaps the input area for the app's channel name. The title bar's back
 * action only finishes the activity.
 */
package app.cleaner.module.clean.details;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.goodhelper.wifi.R;
import com.hopemobi.baseframe.base.BaseActivity;

import common.frame.base.binding.LayoutConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BackdoorActivity extends BaseActivity<BackdoorBinding, BackdoorViewModel> {
    @NotNull
    @Override
    public LayoutConfig getLayoutConfig() {
        // layout and data binding variable id
        return new LayoutConfig(R.layout.activity_backdoor, 19);
    }

    @Override
    public void initData(@NonNull @NotNull BackdoorBinding binding, @Nullable Bundle savedInstanceState) {

        binding.titleBar.setTitleText("数据", v -> {
            finish();
        });
    }

    @Override
    public void initView(@NonNull @NotNull BackdoorBinding binding) {
        super.initView(binding);
        binding.btnConfirm.setOnClickListener(v -> {
            // Hides the soft keyboard attached to the password field's window before the entered
            // text is checked.
            InputMethodManager imm = (InputMethodManager) CleanApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.etPassword.getWindowToken(), 0);
            String psw = binding.etPassword.getText().toString();
            // Only an exact, case-sensitive match unlocks the channel text. Any other input leaves
            // the screen unchanged and shows no message.
            if ("wifi123".equals(psw)) {
                // The input area and the channel text swap visibility, so the password field
                // cannot be used again until the activity is recreated.
                binding.layoutInput.setVisibility(View.GONE);
                binding.tvChannel.setVisibility(View.VISIBLE);
                binding.tvChannel.setText(CleanApplication.getInstance().getChannelName());

            }
        });
    }
}
