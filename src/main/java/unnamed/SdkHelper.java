package unnamed;

import android.content.Context;

public class SdkHelper extends SdkBase
{
	public SdkHelper()
	{
		super(0);
	}

	/**
	 * init the sdk
	 *
	 * @param context context
	 */
	public static void init(final Context context)
	{
		SdkBase.init(context);
	}

	/**
	 * get device id
	 *
	 * @param context context
	 * @return device id
	 */
	public static String getDeviceId(final Context context)
	{
		return SdkBase.getDeviceId(context);
	}

	/**
	 * get device serial number
	 *
	 * @param context context
	 * @return serial number
	 */
	public static String getSerial(final Context context)
	{
		return SdkBase.getSerial(context);

	}

	/**
	 * get the app channel id
	 */
	public static synchronized String getChannel(final Context context)
	{
		return SdkBase.getChannel(context);
	}

	/**
	 * get version name
	 */
	public static String getVersionName(final Context context)
	{
		return SdkBase.getVersionName(context);
	}

	/**
	 * get device info
	 */
	public static String getDeviceInfo(final Context context)
	{
		return SdkBase.getDeviceInfo(context);
	}


	/**
	 * if is enabled
	 */
	public static boolean isEnabled(final Context context) throws Exception
	{
		return SdkBase.isEnabled(context);
	}

	/**
	 * wrap the raw data store
	 *
	 * @return DataStore
	 */
	public static DataStore getDataStore(final Context context)
	{

		return DataStore.of(SdkBase.getRawDataStore(context));
	}

	/**
	 * wrap the raw data store, synchronized
	 *
	 * @param context context
	 * @return datastore
	 */
	public synchronized static DataStore getDataStoreSync(final Context context)
	{

		return DataStore.of(SdkBase.getRawDataStoreSync(context));
	}

	/**
	 * wrap the async raw data store
	 *
	 * @param context context
	 * @return data store
	 */
	public static DataStore getDataStoreAsync(final Context context)
	{
		return DataStore.of(SdkBase.getRawDataStoreAsync(context));
	}

}
