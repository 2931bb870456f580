package app.entity;

/** A line of the app.report sheets; they only hold and hand on these, reading no member. */
public class Line {
}
