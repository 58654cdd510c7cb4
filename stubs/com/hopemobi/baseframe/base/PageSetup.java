// Stand-in for the hopemobi baseframe: what BaseActivity and BaseFragment share.
package com.hopemobi.baseframe.base;

import android.app.Application;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import common.frame.base.binding.LayoutConfig;

final class PageSetup {
    private PageSetup() {
    }

    /** The view model named by the page's type arguments; a page extending its base raw gets a plain BaseViewModel. */
    @SuppressWarnings("unchecked")
    static <VM extends BaseViewModel> VM createViewModel(ViewModelStoreOwner page, Application application) {
        Class<?> vmClass = BaseViewModel.class;
        search:
        for (Class<?> c = page.getClass(); c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && BaseViewModel.class.isAssignableFrom((Class<?>) arg)) {
                        vmClass = (Class<?>) arg;
                        break search;
                    }
                }
            }
        }
        return (VM) new ViewModelProvider(page, new ViewModelProvider.AndroidViewModelFactory(application))
                .get((Class<? extends BaseViewModel>) vmClass);
    }

    static void bind(ViewDataBinding binding, LayoutConfig config, BaseViewModel viewModel,
            LifecycleOwner bindingOwner, LifecycleOwner pageOwner) {
        binding.setVariable(config.variableId, viewModel);
        for (int i = 0; i < config.bindingParams.size(); i++) {
            binding.setVariable(config.bindingParams.keyAt(i), config.bindingParams.valueAt(i));
        }
        binding.setLifecycleOwner(bindingOwner);
        binding.executePendingBindings();
        viewModel.bindLifecycle(pageOwner);
    }
}
