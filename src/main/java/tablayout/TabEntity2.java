package tablayout;

import com.flyco.tablayout.listener.CustomTabEntity;

/** One tab of a CustomCommonTabLayout: its title and icons. */
public interface TabEntity2 extends CustomTabEntity {
}
