/*
 * Abstract contract for an order record that keeps keyed amounts, with or without counts, payment
 * state, a total, row and line collections and named attributes. Nothing is implemented here, so
 * each subclass decides how values added through the put methods show up in the returned lists.
 */
package app.report;

import java.util.ArrayList;
import java.util.HashMap;

import app.entity.DetailRow;
import app.entity.Line;
import app.entity.Param;

public abstract class OrderSheet
{
    
    public abstract void putAmount(String key, double amount);

    public abstract double getAmount(String key);

    public abstract void setPaid(boolean paid);

    public abstract void setTotal(double total);

    public abstract ArrayList<DetailRow> getDetailRows();

    public abstract int getCount();

    public abstract void setCount(int count);

    public abstract ArrayList<Line> getLines();

    public abstract void putDetail(String key, double amount, int count);

    public abstract ArrayList<Line> getHistory();

    public abstract HashMap<String, Param> getAttributes();
    
}
