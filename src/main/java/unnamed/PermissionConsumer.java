package unnamed;

import com.tool.weltanix.MainActivity;

final public class PermissionConsumer implements ValueConsumer
{
	public PermissionConsumer() {}

	@Override
	final public void accept(final Object value)
	{
		MainActivity.onPermissionChecked((Boolean) value);
	}

	public PermissionConsumer(int i) {}
}
