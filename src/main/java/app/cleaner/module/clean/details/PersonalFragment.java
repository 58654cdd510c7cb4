package app.cleaner.module.clean.details;

import androidx.annotation.NonNull;

import com.hopemobi.baseframe.base.BaseFragment;

import m.b.a.d_2;

/**
 * 我的
 *
 */
public class PersonalFragment extends BaseFragment<FragmentPersonalBinding, PersonalViewModel> {

    @Override
    @NonNull
    @d_2
    public e.j.b.d.a z() {
        return new e.j.b.d.a(com.goodhelper.wifi.R.layout.fragment_personal, 19);
    }

    @Override
    public boolean D() {
        return true;
    }

    @Override
    public void a(@d_2 e.h.a.i_2 bar) {
        super.a(bar);

        bar.p(true);
    }

    @Override
    public void a(@NonNull @d_2 FragmentPersonalBinding binding) {
        super.a(binding);

        binding.headerView.setTitle(com.goodhelper.wifi.R.string.personal_setting);
    }
}
