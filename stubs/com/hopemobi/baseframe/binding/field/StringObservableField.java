// Stand-in for the hopemobi baseframe (outside code that can't be had): an observable String.
package com.hopemobi.baseframe.binding.field;

import androidx.databinding.ObservableField;

public class StringObservableField extends ObservableField<String> {
    public StringObservableField(String value) {
        super(value);
    }
}
