package unnamed;

import android.app.Notification;
import android.app.Person;

/** Creates {@link Notification.MessagingStyle.Message} instances with a {@link Person} sender. */
public final class NotificationMessages {
    /**
     * android.app.Person and this constructor exist only from API level 28, so callers must guard
     * older devices.
     */
    public static Notification.MessagingStyle.Message createMessage(
            CharSequence text, long timestamp, Person senderPerson) {
        return new Notification.MessagingStyle.Message(text, timestamp, senderPerson);
    }
}
