// Stand-in for the cloning engine's hooks of the system service binders before API 26.
package unnamed;

public class ServiceCompat {
    public static final ServiceBinderHooks.InterfaceMethod interfaceMethod = new ServiceBinderHooks.InterfaceMethod();
}
