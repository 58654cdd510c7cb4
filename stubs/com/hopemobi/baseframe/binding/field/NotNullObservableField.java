// Stand-in for the hopemobi baseframe (outside code that can't be had): an ObservableField given a first value.
package com.hopemobi.baseframe.binding.field;

import androidx.databinding.ObservableField;

public class NotNullObservableField<T> extends ObservableField<T> {
    public NotNullObservableField(T value) {
        super(value);
    }
}
