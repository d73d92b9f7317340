package u;

/**
 * A holder of up to six objects, filled by its users: SupportInfoFragment keeps its bound views in
 * it (icon, title, message, back, mail, call), and a scheduled SIM task keeps its view model in
 * first.
 */
public final class ConsentDialogState {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
}
