package family

import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.family.Family
import com.zy.gamapp.family.FamilyMemberListItem
import com.zy.gamapp.family.FamilyWrap
import com.zy.gamapp.family.MyFamilyWrap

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

    /** Whether a family is kept in memory (then shown before the server's answer). */
    @JvmStatic
    fun hasCachedFamily(): Boolean = familyWrap != null

    @JvmStatic
    fun hasFamilyWrap(): Boolean = familyWrap != null

    @JvmStatic
    fun cachedFamily(): FamilyWrap? = familyWrap

    /** Keeps the user's family as a cached my-family answer holds it. */
    @JvmStatic
    fun updateFamilyWrap(wrap: MyFamilyWrap) {
        setMyFamily(wrap.myFamily)
        if (wrap.myFamily != null) familyWrap = wrap.toFamilyWrap()
    }

    /** Whether the user's own family has been loaded (the cached copy is then not read). */
    @JvmStatic
    fun hasMyFamily(): Boolean = hasFamily()

    /** The user's family as just loaded; null when the user is in none. */
    @JvmStatic
    fun setCurrentFamily(family: Family?) {
        familyWrap = if (family == null) null else FamilyWrap(family, familyWrap?.familyMembers)
    }

    @JvmStatic
    fun setFamilyMembers(members: List<FamilyMemberListItem>?) {
        familyWrap?.familyMembers = members
    }

    /** Keeps the family (and its members) that the my-family call answered. */
    @JvmStatic
    fun saveFamily(wrap: FamilyWrap) = setFamilyWrap(wrap)

    @JvmStatic
    fun updateFamily(wrap: FamilyWrap) = setFamilyWrap(wrap)
}
