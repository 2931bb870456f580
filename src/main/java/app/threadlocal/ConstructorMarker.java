package app.threadlocal;

/**
 * 构造器标记
 *
 * 用于构造器参数
 */
public class ConstructorMarker
{


}
