// Stand-in for the Hitex NiceSpinner wrapper (a styled drop-down): the app only constructs it and
// never initializes or shows it, so it holds nothing.
package hitex.nice.spinner;

public class Hitex_NiceSpinner {
}
