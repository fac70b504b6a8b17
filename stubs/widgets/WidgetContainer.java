// Stands in for the ConstraintLayout solver's ConstraintWidgetContainer.
package widgets;

/**
 * Empty here, unlike the library's container, which holds child widgets.
 */
public class WidgetContainer extends Widget {
}
