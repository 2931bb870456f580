/*
 * Abstract contract for a sized list of entries; subclasses define the storage and how the size is
 * kept.
 */
package app.report;

import java.util.ArrayList;

import app.entity.Entry;

public abstract class EntryList
{

    public abstract int size();

    public abstract ArrayList<Entry> getEntries();

    public abstract void setSize(int count);

    public abstract void addEntry(Entry entry);

}
