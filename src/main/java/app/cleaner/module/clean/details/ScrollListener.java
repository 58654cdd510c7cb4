/*
 * Changes the title bar color as the result page scrolls. Scrolling further into the content sets
 * the solid color resource, and reaching the very top makes the bar fully transparent. The other
 * cases only log.
 */
package app.cleaner.module.clean.details;

import androidx.core.widget.NestedScrollView;

import com.goodhelper.wifi.R;

import com.common.base.util.LogUtil;

/*
概述：实现NestedScrollView.OnScrollChangeListener接口，在滚动的时候与View接触联系
主要是更改顶栏的背景色
* */
public class ScrollListener implements NestedScrollView.OnScrollChangeListener{

    public final FragmentCleanResultBinding binding;
    public final ResultFragment fragment;

    public ScrollListener(ResultFragment resultFragment, FragmentCleanResultBinding binding) {
        this.fragment = resultFragment;
        this.binding = binding;
    }

    @Override
    public void onScrollChange(NestedScrollView nsv, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY > oldScrollY) {//手指上滑
            LogUtil.debug("=====", "");
            binding.titleBar.setBackgroundColor(fragment.getResources().getColor(R.color.color_1188FF));
        }
        if (scrollY < oldScrollY) {//手指下滑
            LogUtil.debug("=====", "");
        }
        if (scrollY == 0) {//手指上划 滑动到顶部
            LogUtil.debug("=====", "");
            // At the top the old position must have been higher, so the upward branch is skipped
            // and the bar always ends up transparent.
            binding.titleBar.setBackgroundColor(0x00000000);
        }
        // The bottom is reached when scrollY equals the child's height minus the viewport's
        // height, for example 1500 − 800 = 700 px.
        if (scrollY == (nsv.getChildAt(0).getMeasuredHeight() - nsv.getMeasuredHeight())) {
            //滑到底部
            LogUtil.debug("=====", "");
        }
    }
}
