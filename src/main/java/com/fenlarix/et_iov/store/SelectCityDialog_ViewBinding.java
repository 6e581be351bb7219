/*
 * Fills the dialog's view fields by looking up each id inside a source view, and sets them back to
 * null on unbind. Each required lookup throws, with the field description in its message, when an
 * id is missing from the source.
 */
package com.fenlarix.et_iov.store;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;

public class SelectCityDialog_ViewBinding implements Unbinder {
    private SelectCityDialog target;

    public SelectCityDialog_ViewBinding(SelectCityDialog target) {
        // Uses the dialog window's decor view as the source. The lookups can only succeed after
        // setContentView has placed the layout in the window.
        this(target, target.getWindow().getDecorView());
    }

    public SelectCityDialog_ViewBinding(SelectCityDialog target, View source) {
        this.target = target;

        // The quoted description names the field in the exception thrown when the view is not
        // found.
        target.closeView = Utils.findRequiredView(source, R.id.tv_close, "field 'closeView'");
        target.provinceLin = Utils.findRequiredViewAsType(source, R.id.ll_province, "field 'provinceLin'", LinearLayout.class);
        target.provinceName = Utils.findRequiredViewAsType(source, R.id.tv_province_name, "field 'provinceName'", TextView.class);
        target.cityLin = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'cityLin'", LinearLayout.class);
        target.cityPointView = Utils.findRequiredView(source, R.id.ll_city_point, "field 'cityPointView'");
        target.cityLineBottomView = Utils.findRequiredView(source, R.id.ll_city_line_bottom, "field 'cityLineBottomView'");
        target.cityNameTv = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'cityNameTv'", TextView.class);
        target.countryLin = Utils.findRequiredViewAsType(source, R.id.ll_country, "field 'countryLin'", LinearLayout.class);
        target.countryPointView = Utils.findRequiredView(source, R.id.ll_country_point, "field 'countryPointView'");
        target.countryNameTv = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'countryNameTv'", TextView.class);
        target.hintTV = Utils.findRequiredViewAsType(source, R.id.tv_select_hint, "field 'hintTV'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_address, "field 'recyclerView'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        SelectCityDialog target = this.target;
        // A binding can be cleared only once; a second unbind call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped first, so any later unbind call takes the throwing path above.
        this.target = null;

        target.closeView = null;
        target.provinceLin = null;
        target.provinceName = null;
        target.cityLin = null;
        target.cityPointView = null;
        target.cityLineBottomView = null;
        target.cityNameTv = null;
        target.countryLin = null;
        target.countryPointView = null;
        target.countryNameTv = null;
        target.hintTV = null;
        target.recyclerView = null;

    }
}
