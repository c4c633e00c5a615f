// Stand-in for AndroidX Activity's ComponentActivity under its second name: the same class.
package ui;

public class ComponentActivityBase extends activity.ComponentActivityBase {
}
