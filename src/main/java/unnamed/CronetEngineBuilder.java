package unnamed;

import com.ttnet.org.chromium.net.impl.CronetEngineBuilderImpl;
import com.ttnet.org.chromium.net.impl.CronetUrlRequestContext;

import java.util.ArrayList;
import java.util.Map;

/**
 * Setters store their argument in an inherited field, or pass it to an inherited method, and
 * return this so calls chain. Nothing is checked here.
 */
public class CronetEngineBuilder extends CronetEngineBuilderImpl
{
  protected CronetEngineBuilder()
  {
    super(null);
  }

  @Override
  public final EngineBuilderBase n()
  {
    // The no-argument setters n, t, o and b can only switch their flag on. Nothing here switches
    // it back off.
    this.i = true;
    return this;
  }

  @Override
  public final EngineBuilderBase t()
  {
    this.m = true;
    return this;
  }

  @Override
  public final EngineBuilderBase o()
  {
    this.p = true;
    return this;
  }

  @Override
  public final EngineBuilderBase b()
  {
    this.A = true;
    return this;
  }

  @Override
  public final EngineBuilderBase y(boolean paramBoolean)
  {
    this.D = paramBoolean;
    return this;
  }

  @Override
  public final EngineBuilderBase s(boolean paramBoolean)
  {
    this.o = paramBoolean;
    return this;
  }

  @Override
  public final EngineBuilderBase w(boolean paramBoolean)
  {
    this.g = paramBoolean;
    return this;
  }

  @Override
  public final EngineBuilderBase q(boolean paramBoolean)
  {
    this.h = paramBoolean;
    return this;
  }

  @Override
  public final EngineBuilderBase z(String paramString)
  {
    this.e = paramString;
    return this;
  }

  @Override
  public final EngineBuilderBase x(String paramString)
  {
    this.y = paramString;
    return this;
  }

  @Override
  public final EngineBuilderBase k(String paramString)
  {
    this.w = paramString;
    return this;
  }

  @Override
  public final EngineBuilderBase v(String paramString)
  {

  // Unlike most setters, v, e, d and c pass their arguments to the inherited F, E, D and C and set
  // no field themselves.
  F(paramString);

    return this;
  }

  @Override
  public final EngineBuilderBase r(String paramString)
  {
    this.x = paramString;
    return this;
  }

  @Override
  public final EngineBuilderBase p(String paramString)
  {
    this.t = paramString;
    return this;
  }

  @Override
  public final EngineBuilderBase u(String paramString)
  {
    this.z = paramString;
    return this;
  }

  @Override
  public final NetworkEngine a()
  {
    // e gets a default from a only when z() was never called or was given null; a value set
    // through z() is kept.
    if (this.e == null) {
      this.e = EngineDefaults.defaultValue(this.a);
    }

    // Each call returns a new context built from this builder.
    return new CronetUrlRequestContext(this);
  }

  @Override
  public final EngineBuilderBase i(EngineDelegate paramDelegate)
  {
    this.s = paramDelegate;
    return this;
  }

  @Override
  public final EngineBuilderBase h(EngineObserver paramObserver)
  {
    this.r = paramObserver;
    return this;
  }

  @Override
  public final EngineBuilderBase g(EngineHook paramHook)
  {
    this.q = paramHook;
    return this;
  }

  @Override
  public final EngineBuilderBase f(long paramLong)
  {
    this.B = paramLong;
    return this;
  }

  @Override
  public final EngineBuilderBase e(int paramInt, long paramLong)
  {

  E(paramInt,paramLong);
  
    return this;
  }

  @Override
  public final EngineBuilderBase d(int paramInt1, int paramInt2, String paramString)
  {

  D(paramInt1,paramInt2,paramString);

    return this;
  }

  @Override
  public final EngineBuilderBase c(int paramInt)
  {

  C(paramInt);

    return this;
  }

  @Override
  public final EngineBuilderBase m(Map paramMap)
  {
    // The map and list are stored as passed, without a copy here.
    this.v = paramMap;
    return this;
  }

  @Override
  public final EngineBuilderBase l(ArrayList paramArrayList)
  {
    this.u = paramArrayList;
    return this;
  }
}
