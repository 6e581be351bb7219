package com.fenlarix.et_iov.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

//省bean
public class ShengBean implements IPickerViewData {
    /**
     * name : 北京市
     * city : [{"name":"北京市","area":["东城区","西城区","崇文区"]}]
     */

    public String name;
    public List<Shi> city;

    /**
     * Only the province name is shown as picker text.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    //市Bean
    public static class Shi {
        /**
         * name : 北京市
         * area : ["东城区","西城区","崇文区"]
         */

        public String name;//市名称
        public List<String> area;//该市下所有市区
    }

}
