/*
 * Recolours the function result page's title bar from the vertical scroll offset. Scrolling to a
 * larger offset paints the bar with the solid colour and an offset of zero clears it, while the
 * other branches only log.
 */
package app.cleaner.module.clean.details;

import androidx.core.widget.NestedScrollView;

import com.goodhelper.wifi.R;

import com.common.base.util.LogUtil;

/**
 * FunctionResultFragment滚动监听
 */
public class ResultScrollListener implements NestedScrollView.OnScrollChangeListener {

    public final FunctionResultFragment fragment;
    public final FragmentResultBinding binding;

    public ResultScrollListener(FunctionResultFragment fragment, FragmentResultBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY > oldScrollY){
            LogUtil.logWithTag("=====","下滑");
            // The colour stays on while scrolling back; only offset 0 resets it.
            binding.titleBar.setBackgroundColor(fragment.getResources().getColor(R.color.color_1188FF));

        }
        if (scrollY < oldScrollY){
            LogUtil.logWithTag("=====","上滑");
        }
        if (scrollY == 0){//滑动到了顶部
            LogUtil.logWithTag("=====","滑倒顶部");
            // Colour 0 is fully transparent, so at the very top nothing is painted behind the
            // title.
            binding.titleBar.setBackgroundColor(0);
        }
        // Bottom means the offset equals the child's height less the viewport's, for example 2000
        // - 1500 = 500, and it only logs.
        if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {//滑动到了底部
            LogUtil.logWithTag("=====","滑倒底部");
        }
    }
}
