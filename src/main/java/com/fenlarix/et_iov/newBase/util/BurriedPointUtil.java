/*
 * Builds a map holding typeName and, only when id is non-null, id, then hands it to a new
 * BuriedPointController and posts it.
 */
package com.fenlarix.et_iov.newBase.util;

import com.fenlarix.et_iov.newBase.controller.BuriedPointController;

import java.util.HashMap;

/**
 * buriedPoint
 */
public class BurriedPointUtil {


    public static void burriedPoint(String tpyeName, Object id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("typeName", tpyeName);
        if (id != null) {
            map.put("id", id);
        }

        BuriedPointController buriedPointController = new BuriedPointController(map);
        buriedPointController.postBuriedPoint();
    }
}
