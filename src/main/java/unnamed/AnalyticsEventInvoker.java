package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ExoFlags;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventInvoker implements ListenerSet.IterationFinishedEvent<AnalyticsListener> {

  public AnalyticsEventInvoker() {}

  @Override
  public final void invoke(AnalyticsListener listener, ExoFlags flags) {
    AnalyticsCollector.ׯ(listener, flags);
  }

  public AnalyticsEventInvoker(int i) {}
}
