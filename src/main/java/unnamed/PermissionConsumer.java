/*
 * Passes each value emitted to this RxJava Consumer to MainActivity's storage-permission callback
 * as a Boolean.
 */
package unnamed;

import com.tool.weltanix.MainActivity;

import io.reactivex.functions.Consumer;

final public class PermissionConsumer implements Consumer<Object>
{
	public PermissionConsumer() {}

	@Override
	final public void accept(final Object value)
	{
		// An emission that is not a Boolean throws ClassCastException here.
		MainActivity.onStoragePermissionChecked((Boolean) value);
	}

	public PermissionConsumer(int i) {}
}
