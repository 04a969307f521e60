/*
 * Maps int type ids to CacheTest properties, 0 name, 1 age and 2 male, with the same numbers as
 * TCF. Reads go through getField, writes through updateField, and getCF turns a property name into
 * its id.
 */
package com.ralnozo.datacache.sample;

import com.ralnozo.datacache.AbstractCacheHelper;

class CacheTest_CacheHelper extends AbstractCacheHelper<CacheTest> {

    public CacheTest_CacheHelper(CacheTest cacheable){
        super(cacheable);
    }

    @Override
    public int[] getAvailableCaches() {
        return new int[]{ 0,1,2,3,4 };
    }

    @Override
    public Object getField(int typeId) {
        // Any id outside 0 to 2 leaves value null, so null means either an unhandled id or a
        // property that is itself null.
        Object value = null;
        switch (typeId){
            case 0:
                value = data.getName();
                break;
            case 1:
                value = data.getAge();
                break;
            case 2:
                value = data.isMale();
                break;
        }
        return value;
    }

    @Override
    public boolean updateField(int typeId, Object value) {
        switch (typeId){
            case 0:
                // A value of the wrong type throws ClassCastException, which is caught and
                // printed; the case then breaks and the method returns false.
                try {
                    data.setName((String) value);
                    return true;
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                break;
            case 1:
                try {
                    data.setAge((Integer) value);
                    return true;
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                break;
            case 2:
                try {
                    data.setMale((Boolean) value);
                    return true;
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                break;
        }
        // false covers both a failed cast and any id without a case.
        return false;
    }

    @Override
    public int getCF(String type) {
        // Starts at 0, so a null or unrecognized name gets 0, the same id as name; for example
        // getCF("height") returns 0.
        int typeId = 0;
        if (type != null) {
            switch (type) {
                case "name":
                    typeId = 0;
                    break;
                case "age":
                    typeId = 1;
                    break;
                case "male":
                    typeId = 2;
                    break;
                case "numbers":
                    typeId = 3;
                    break;
                case "obj_list":
                    typeId = 4;
                    break;
            }
        }
        return typeId;
    }

}
