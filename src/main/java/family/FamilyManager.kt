package family

import com.tencent.liteav.login.UserInfo

/**
 * The signed-in user's family as the app last loaded it: null until a family screen or call
 * has set it, or when the user is in none.
 */
object FamilyManager {
    /** The user's family: its id and name. */
    class Family(val id: Int, val name: String?)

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
