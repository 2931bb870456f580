/*
 * Abstract contract for a list of items with a weight and an integer total; subclasses supply all
 * storage and arithmetic.
 */
package app.report;

import java.util.ArrayList;

import app.entity.Item;

public abstract class ItemList
{

    public abstract void setWeight(double weight);

    public abstract int getTotal();

    public abstract ArrayList<Item> getItems();

    public abstract void setTotal(int total);

    public abstract void addItem(Item item);

}
