package unnamed

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.Signature
import org.aspectj.lang.reflect.MethodSignature
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.reflect.Factory

/*
 * The woven click advice: a click listener's body runs as the closure of its join point, through
 * the click aspect.
 */

/** Builds a listener's join points, through the weaver's factory. */
class AspectFactory(fileName: String, type: Class<*>) {
    private val factory = Factory(fileName, type)

    fun makeMethodSig(
        modifiers: String, name: String, declaringType: String, paramTypes: String,
        paramNames: String, exceptionTypes: String, returnType: String
    ): MethodSignature = factory.makeMethodSig(modifiers, name, declaringType, paramTypes, paramNames, exceptionTypes, returnType)

    fun makeStaticPart(kind: String, signature: Signature, line: Int): JoinPoint.StaticPart = factory.makeSJP(kind, signature, line)

    companion object {
        @JvmStatic
        fun makeJP(staticPart: JoinPoint.StaticPart, thisObject: Any?, target: Any?, arg: Any?): JoinPoint =
            Factory.makeJP(staticPart, thisObject, target, arg)
    }
}

/** A listener's click body, run with the state it was built with. */
abstract class AdviceBase(args: Array<Any?>) : AroundClosure(args) {
    abstract fun invoke(args: Array<Any?>?): Any?

    override fun run(args: Array<Any?>?): Any? = invoke(args)

    /** The join point that proceeds into this body. */
    fun proceed(flags: Int): ProceedingJoinPoint = linkClosureAndJoinPoint(flags)
}

/** A click body run with the arguments it was built with. */
abstract class AdviceInvoker(@JvmField protected val args: Array<Any?>) {
    abstract fun invoke(invokerArgs: Array<Any?>?): Any?
}

/** The click aspect: each advised click goes on into its body. */
class AdviceRuntime private constructor() {
    fun aroundClick(joinPoint: ProceedingJoinPoint): Any? = joinPoint.proceed()

    companion object {
        private val runtime = AdviceRuntime()

        @JvmStatic
        fun getInstance() = runtime
    }
}
