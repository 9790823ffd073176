package unnamed;

/**
 * Property reference whose owner and value cannot be resolved; both accessors throw.
 */
@SinceVersion(version = "1.1")
public class PropertyReferenceImpl2 extends PropertyReferenceBase {

  public PropertyReferenceImpl2() {
    super(0);
  }

  @NonNullResult
  @Override
  public DeclarationContainer getOwner() {
    ReflectionChecks.notSupported();
    throw new UnsupportedReferenceFailure(0);
  }

  @NullableResult
  @Override
  public Object get() {
    ReflectionChecks.notSupported();
    throw new UnsupportedReferenceFailure(0);
  }
}
