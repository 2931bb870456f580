package app.list;

/**
 * The row type code depends only on the subclass's isHeader.
 */
public abstract class BaseListItem implements ListItem {

    // -99 marks a header row, -100 a normal row
    @Override
    public int getItemType() {
        return isHeader() ? -99 : -100;
    }
}
