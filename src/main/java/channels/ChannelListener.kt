package channels

import com.zennoren.cna.screen.tvschedule.interfaces.OnTVScheduleItemListener

/** A host of the channel screens (HomeActivity): the TV schedule's items call it. */
interface ChannelListener : OnTVScheduleItemListener
