package family

import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.family.Family
import com.zy.gamapp.family.FamilyWrap

/**
 * The signed-in user's family as the app last loaded it: null until a family screen or call
 * has set it, or when the user is in none.
 */
object FamilyManager {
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

    /** The user's own family as the server last answered; null means the user left or has none. */
    @JvmStatic
    fun setMyFamily(family: Family?) {
        if (family == null) familyWrap = null
    }

    /** Keeps the family (and its members) that the my-family call answered. */
    @JvmStatic
    fun saveFamily(wrap: FamilyWrap) = setFamilyWrap(wrap)

    @JvmStatic
    fun updateFamily(wrap: FamilyWrap) = setFamilyWrap(wrap)
}
