package unnamed;

/**
 * Whether an app bar is fully expanded or fully collapsed.
 */
public class AppBarOffsetState extends OffsetState {
    public boolean isExpanded;
    public boolean isCollapsed;
}
