package family

import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.family.Family

/**
 * The signed-in user's family as the app last loaded it: null until a family screen or call
 * has set it, or when the user is in none.
 */
object FamilyManager {
    class FamilyWrap(val family: Family?)

    private var familyWrap: FamilyWrap? = null

    @JvmStatic
    fun isLoggedIn(): Boolean = !UserInfo.getInstance().userId.isNullOrEmpty()

    @JvmStatic
    fun getFamilyWrap(): FamilyWrap? = familyWrap

    /** Whether the user is in a family, as last loaded. */
    @JvmStatic
    fun hasFamily(): Boolean = familyWrap?.family != null

    @JvmStatic
    fun setFamilyWrap(wrap: FamilyWrap?) {
        familyWrap = wrap
    }
}
