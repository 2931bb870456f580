/*
 * Abstract contract for a sheet that stores double values under string keys, exposes rows and
 * named parameters, and takes a flag.
 */
package app.report;

import java.util.ArrayList;
import java.util.HashMap;

import app.entity.Param;
import app.entity.Row;

public abstract class DataSheet
{

    public abstract void putValue(String key, double value);
    
    public abstract void setFlag(boolean flag);
    
    public abstract ArrayList<Row> getRows();
    
    public abstract double getValue(String key);
    
    public abstract HashMap<String, Param> getParams();

}
