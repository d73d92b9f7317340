/*
 * Contract for adapters that receive their whole data value through setData.
 */
package in.dortavel.diagno.ui.base.bindingadapter;

import androidx.annotation.Keep;

@Keep
public interface BindableAdapter<T> {
    void setData(T data);
}
