// Replacement for Android-PickerView's wheel view interface (com.contrarywind, not served by the
// registry): an item that gives the text a picker column shows for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
