/*
 * Applies a fixed, straight-line run of bitwise logic to the words of a CipherState that the
 * object receives at construction and keeps by reference. transform performs about a thousand
 * assignments. Each one combines state fields with AND, OR, XOR or AND-NOT and writes the result
 * back into a field of the same state, so a call's effect is the change it leaves in that state.
 * No shifts, additions or branches appear, so every bit position of the words is computed
 * independently of all others, and every call runs the whole sequence. Many fields act first as
 * inputs, then as scratch and then as updated values, so the statements must run in exactly the
 * given order.
 */
package com.garvivo.android.gms.internal;

/**
 * Bitsliced round that updates the shared state words in place; the byte arrays are not read.
 */
final class BitsliceCipherRound2
implements BlockTransform {
    /**
     * Reference through which every statement of transform reads and writes. It is assigned only
     * in the constructor, so all calls on this object work on that one CipherState.
     */
    private CipherState state;

    /**
     * Stores the given state without copying it, so changes made by transform are visible to any
     * other holder of the same CipherState object. A null argument is accepted here and fails with
     * a NullPointerException only at the first field access in transform.
     */
    BitsliceCipherRound2(CipherState state) {
        this.state = state;
    }

    /**
     * The result depends only on the field values in state at entry. Each line sees the values
     * left by all lines above it, not the values at entry, because later assignments overwrite
     * fields that earlier lines have already read.
     */
    @Override
    public final void transform(byte[] input, byte[] output) {
        // cg is folded with W and the result is immediately folded into E, so E gains W ^ cg. cg
        // is then free to be overwritten. Per bit, W=1, cg=0 and E=1 give cg=1 and then E=0.
        this.state.cg = this.state.W ^ this.state.cg;
        this.state.E = this.state.cg ^ this.state.E;
        // These four lines write two copies each of E & U (cg, ap) and E & ~U (aX, bB). The copies
        // later diverge when each is combined with different terms. Example: E=1100 and U=1010
        // give E & U=1000 and E & ~U=0100.
        this.state.cg = this.state.E & this.state.U;
        this.state.ap = this.state.E & this.state.U;
        this.state.aX = this.state.E & ~this.state.U;
        this.state.bB = this.state.E & ~this.state.U;
        // bh holds aS & bl. It feeds ba here and is read again for bQ and for the AND-NOT with aL,
        // so it must stay unchanged until those reads.
        this.state.bh = this.state.aS & this.state.bl;
        this.state.ba = this.state.bh & this.state.bE;
        // ba is built through a chain of XOR, AND-NOT and OR steps and then XORed into A, so A
        // flips exactly at the bit positions where this chain yields 1.
        this.state.ba = this.state.aY ^ this.state.ba;
        this.state.ba = this.state.ba & ~this.state.j;
        this.state.ba = this.state.bm ^ this.state.ba;
        this.state.ba = this.state.al | this.state.ba;
        this.state.ba = this.state.W ^ this.state.ba;
        this.state.A = this.state.ba ^ this.state.A;
        // ba and W now hold the AND and the XOR of the updated A with e, a pair shaped like a
        // one-bit half adder. A=1100 and e=1010 give ba=1000 and W=0110.
        this.state.ba = this.state.A & this.state.e;
        this.state.W = this.state.A ^ this.state.e;
        this.state.bm = this.state.I | this.state.W;
        this.state.aY = this.state.e | this.state.A;
        // bv = A & ~e and aC = e & ~A split the XOR into its two one-sided parts. ag = e & ~aC
        // simplifies to e & A. For example, e=1010 and A=1100 give aC=0010 and ag=1000.
        this.state.bv = this.state.A & ~this.state.e;
        this.state.bN = this.state.e | this.state.bv;
        this.state.aC = this.state.e & ~this.state.A;
        this.state.cf = this.state.I | this.state.aC;
        this.state.ag = this.state.e & ~this.state.aC;
        this.state.bw = this.state.I | this.state.ag;
        // bQ, bS and bc form an XOR chain. bc absorbs the new bS, which has already absorbed bQ
        // and bh, so each step folds in the value produced just before it.
        this.state.bQ = this.state.bh ^ this.state.bQ;
        this.state.bS = this.state.bQ ^ this.state.bS;
        this.state.bc = this.state.bS ^ this.state.bc;
        // bh is narrowed by aL and folded with l before l is overwritten from it. Swapping these
        // steps would compute l from the wrong bh.
        this.state.bh = this.state.bh & ~this.state.aL;
        this.state.bh = this.state.l ^ this.state.bh;
        this.state.l = this.state.bE & ~this.state.bh;
        this.state.l = this.state.cb ^ this.state.l;
        // aT, am and m form an XOR chain, so m ends up XORed with the old am, the old aT and the l
        // just computed, bit by bit.
        this.state.aT = this.state.l ^ this.state.aT;
        this.state.am = this.state.aT ^ this.state.am;
        this.state.m = this.state.am ^ this.state.m;
        this.state.bV = this.state.bh ^ this.state.bV;
        this.state.bV = this.state.al | this.state.bV;
        this.state.bV = this.state.bc ^ this.state.bV;
        // O is updated by XOR, and then bF is combined with the new O four times: bF & O into bV
        // and bc, and bF & ~O into bh and am. Each copy is later altered differently.
        this.state.O = this.state.bV ^ this.state.O;
        this.state.bV = this.state.bF & this.state.O;
        this.state.bc = this.state.bF & this.state.O;
        this.state.bh = this.state.bF & ~this.state.O;
        this.state.am = this.state.bF & ~this.state.O;
        this.state.bX = this.state.av ^ this.state.bX;
        this.state.B = this.state.bX ^ this.state.B;
        // The OR with S followed by the XOR with S leaves g = g & ~S. With g=1100 and S=1010, g |
        // S=1110, and the XOR gives 0100.
        this.state.g = this.state.g | this.state.S;
        this.state.g = this.state.S ^ this.state.g;
        this.state.aK = this.state.g ^ this.state.aK;
        this.state.bW = this.state.aK ^ this.state.bW;
        // bW is cleared where K is 1 before it is mixed with B. K still holds its entry value here
        // because it is first reassigned much further down.
        this.state.bW = this.state.bW & ~this.state.K;
        this.state.bW = this.state.B ^ this.state.bW;
        // x is updated by XOR here and becomes the mask for the block that follows. A second XOR
        // into x, with cb, happens near the end, so reads in between see this intermediate x.
        this.state.x = this.state.bW ^ this.state.x;
        this.state.bW = this.state.x & this.state.bk;
        this.state.bW = this.state.F ^ this.state.bW;
        // x & aj XORed with aj gives aj & ~x, an identity the code uses again with other operands.
        // Example: aj=0110 and x=0011 give x & aj=0010 and a result of 0100.
        this.state.B = this.state.x & this.state.aj;
        this.state.B = this.state.aj ^ this.state.B;
        this.state.B = this.state.B & ~this.state.h;
        this.state.B = this.state.aZ ^ this.state.B;
        this.state.B = this.state.p | this.state.B;
        this.state.aK = this.state.x & this.state.aZ;
        this.state.aK = this.state.ci ^ this.state.aK;
        // bX becomes bf & ~x by the same AND-then-XOR identity and is then toggled by h before it
        // is folded into B.
        this.state.bX = this.state.x & this.state.bf;
        this.state.bX = this.state.bf ^ this.state.bX;
        this.state.bX = this.state.bX ^ this.state.h;
        this.state.B = this.state.bX ^ this.state.B;
        // bX is reused in turn for x & ~aZ, x & ~F and later values. Each new value overwrites the
        // previous one only after that value's reads are done.
        this.state.bX = this.state.x & ~this.state.aZ;
        this.state.bX = this.state.au ^ this.state.bX;
        this.state.bX = this.state.bX ^ this.state.h;
        this.state.bJ = this.state.bX ^ this.state.bJ;
        this.state.bX = this.state.x & ~this.state.F;
        this.state.bX = this.state.aZ ^ this.state.bX;
        this.state.av = this.state.x & ~this.state.aj;
        this.state.av = this.state.ci ^ this.state.av;
        // aT becomes (((x & ~au) ^ C) & h) ^ bk. It is XORed into bH, which is then forced to 1
        // wherever N is 1.
        this.state.aT = this.state.x & ~this.state.au;
        this.state.aT = this.state.C ^ this.state.aT;
        this.state.aT = this.state.h & this.state.aT;
        this.state.aT = this.state.bk ^ this.state.aT;
        this.state.bH = this.state.aT ^ this.state.bH;
        this.state.bH = this.state.bH | this.state.N;
        // This second aT chain is folded into aD, cleared where N is 1 and combined with bJ before
        // it updates bs. bJ holds the value set above from x, aZ and h.
        this.state.aT = this.state.x & this.state.aj;
        this.state.aT = this.state.au ^ this.state.aT;
        this.state.aT = this.state.aT & ~this.state.h;
        this.state.aT = this.state.aK ^ this.state.aT;
        this.state.aD = this.state.aT ^ this.state.aD;
        this.state.aD = this.state.aD & ~this.state.N;
        this.state.aD = this.state.bJ ^ this.state.aD;
        this.state.bs = this.state.aD ^ this.state.bs;
        // The lines below derive a family of masks from the new bs with ae, be, s and u. Some
        // pairs are computed from the same operands and later diverge: aT and aK, bn and bJ, and
        // aR and z. All of them read bs after its update, so they must stay below it.
        this.state.aD = this.state.ae & ~this.state.bs;
        this.state.bJ = this.state.be & ~this.state.bs;
        this.state.aT = this.state.ae & this.state.bJ;
        this.state.aK = this.state.ae & this.state.bJ;
        this.state.au = this.state.s & ~this.state.bs;
        this.state.bk = this.state.bs & ~this.state.be;
        this.state.bq = this.state.bk ^ this.state.bq;
        this.state.bk = this.state.ae & this.state.bk;
        this.state.bk = this.state.be ^ this.state.bk;
        this.state.C = this.state.bs & this.state.u;
        // l is reassigned to bs ^ be, replacing the l computed near the top, which aT has already
        // consumed.
        this.state.l = this.state.bs ^ this.state.be;
        this.state.cb = this.state.l ^ this.state.ae;
        this.state.bS = this.state.ae & this.state.l;
        this.state.bS = this.state.bs ^ this.state.bS;
        this.state.aK = this.state.l ^ this.state.aK;
        this.state.bQ = this.state.ae & this.state.l;
        this.state.bQ = this.state.l ^ this.state.bQ;
        this.state.bo = this.state.ae & ~this.state.l;
        this.state.bn = this.state.ae & this.state.bs;
        this.state.bn = this.state.bJ ^ this.state.bn;
        this.state.bJ = this.state.ae & this.state.bs;
        this.state.bJ = this.state.l ^ this.state.bJ;
        this.state.aW = this.state.be | this.state.bs;
        this.state.bo = this.state.aW ^ this.state.bo;
        this.state.aT = this.state.aW ^ this.state.aT;
        // aW = be | bs, so aW & ~be equals bs & ~be. aw is then inverted under ae and XORed with
        // l.
        this.state.aw = this.state.aW & ~this.state.be;
        this.state.aw = this.state.ae & ~this.state.aw;
        this.state.aw = this.state.l ^ this.state.aw;
        this.state.l = this.state.bs & this.state.s;
        this.state.aQ = this.state.ae & this.state.bs;
        // ao = bs & be. aJ = ao ^ (ae & ~ao) equals ao | ae, and by = be & ~ao equals be & ~bs.
        this.state.ao = this.state.bs & this.state.be;
        this.state.aJ = this.state.ae & ~this.state.ao;
        this.state.aJ = this.state.ao ^ this.state.aJ;
        this.state.by = this.state.be & ~this.state.ao;
        this.state.aD = this.state.by ^ this.state.aD;
        this.state.aR = this.state.ae & this.state.ao;
        this.state.z = this.state.ae & this.state.ao;
        this.state.z = this.state.bs ^ this.state.z;
        this.state.ay = this.state.x & ~this.state.bf;
        this.state.ay = this.state.aZ ^ this.state.ay;
        // ci is toggled by x in place and then used three ways: ci | h twice and ci & ~h once. The
        // AND-NOT comes last because it overwrites ci.
        this.state.ci = this.state.ci ^ this.state.x;
        this.state.ar = this.state.ci | this.state.h;
        this.state.ar = this.state.bW ^ this.state.ar;
        this.state.bW = this.state.ci | this.state.h;
        this.state.bW = this.state.ay ^ this.state.bW;
        this.state.bW = this.state.p | this.state.bW;
        this.state.ci = this.state.ci & ~this.state.h;
        this.state.ci = this.state.av ^ this.state.ci;
        this.state.ci = this.state.p | this.state.ci;
        this.state.ci = this.state.ar ^ this.state.ci;
        this.state.ar = this.state.x & ~this.state.aZ;
        this.state.ar = this.state.bf ^ this.state.ar;
        this.state.ar = this.state.ar & ~this.state.h;
        this.state.ar = this.state.bX ^ this.state.ar;
        // bW collects ar and is cleared where N is 1 before it is folded into ac. The new ac is
        // then read together with E and U in the following lines.
        this.state.bW = this.state.ar ^ this.state.bW;
        this.state.bW = this.state.bW & ~this.state.N;
        this.state.bW = this.state.ci ^ this.state.bW;
        this.state.ac = this.state.bW ^ this.state.ac;
        this.state.bW = this.state.ac | this.state.E;
        this.state.ci = this.state.ac & ~this.state.U;
        this.state.ar = this.state.x & ~this.state.aZ;
        this.state.ar = this.state.ar & ~this.state.h;
        this.state.ar = this.state.av ^ this.state.ar;
        // bL, bH and Y form an XOR chain, so Y gains bH ^ bL ^ ar, where bH already includes the N
        // mask applied above.
        this.state.bL = this.state.ar ^ this.state.bL;
        this.state.bH = this.state.bL ^ this.state.bH;
        this.state.Y = this.state.bH ^ this.state.Y;
        this.state.bH = this.state.Y | this.state.A;
        this.state.bH = this.state.bN ^ this.state.bH;
        this.state.bL = this.state.I & ~this.state.bH;
        this.state.bH = this.state.bH & ~this.state.I;
        this.state.ar = this.state.bv & ~this.state.Y;
        this.state.ar = this.state.ba ^ this.state.ar;
        this.state.ar = this.state.ar & ~this.state.I;
        this.state.ar = this.state.Y ^ this.state.ar;
        this.state.av = this.state.Y | this.state.aY;
        this.state.av = this.state.ag ^ this.state.av;
        this.state.av = this.state.I & this.state.av;
        // bX = e & ~Y followed by e ^ bX leaves e & Y. With e=1010 and Y=0110, e & ~Y=1000 and e &
        // Y=0010.
        this.state.bX = this.state.e & ~this.state.Y;
        this.state.bX = this.state.e ^ this.state.bX;
        this.state.bm = this.state.bX ^ this.state.bm;
        this.state.bX = this.state.e & ~this.state.Y;
        this.state.bX = this.state.W ^ this.state.bX;
        this.state.bw = this.state.bX ^ this.state.bw;
        this.state.av = this.state.bX ^ this.state.av;
        this.state.bX = this.state.Y | this.state.W;
        this.state.bX = this.state.aY ^ this.state.bX;
        this.state.bX = this.state.bX & ~this.state.I;
        this.state.bf = this.state.Y | this.state.ag;
        this.state.bf = this.state.W ^ this.state.bf;
        this.state.ay = this.state.Y | this.state.bv;
        this.state.ay = this.state.W ^ this.state.ay;
        this.state.az = this.state.bv & ~this.state.Y;
        this.state.az = this.state.A ^ this.state.az;
        this.state.az = this.state.az & this.state.I;
        this.state.ch = this.state.bN & ~this.state.Y;
        this.state.ch = this.state.ba ^ this.state.ch;
        this.state.ch = this.state.ch & ~this.state.I;
        // ag is widened by Y only after its reads above, so earlier reads see e & A and later
        // reads see the new value.
        this.state.ag = this.state.Y | this.state.ag;
        this.state.ag = this.state.A ^ this.state.ag;
        this.state.bL = this.state.ag ^ this.state.bL;
        this.state.ag = this.state.ag & ~this.state.I;
        this.state.ag = this.state.Y ^ this.state.ag;
        // bi takes I & ba and ba takes I | ba from the same ba, so bi must be computed first. bi
        // is later XORed with aY.
        this.state.ba = this.state.Y | this.state.bv;
        this.state.ba = this.state.A ^ this.state.ba;
        this.state.bi = this.state.I & this.state.ba;
        this.state.ba = this.state.I | this.state.ba;
        this.state.ba = this.state.bf ^ this.state.ba;
        this.state.aY = this.state.Y | this.state.aY;
        this.state.aY = this.state.bv ^ this.state.aY;
        this.state.bX = this.state.aY ^ this.state.bX;
        this.state.bi = this.state.aY ^ this.state.bi;
        // bv is narrowed to bv & ~Y only after all its reads above, and the result is folded into
        // ch and cf.
        this.state.bv = this.state.bv & ~this.state.Y;
        this.state.ch = this.state.bv ^ this.state.ch;
        this.state.cf = this.state.bv ^ this.state.cf;
        // W is rebuilt last in this block because the earlier lines read its value A ^ e.
        this.state.W = this.state.W & ~this.state.Y;
        this.state.W = this.state.bN ^ this.state.W;
        this.state.W = this.state.W & ~this.state.I;
        this.state.W = this.state.aC ^ this.state.W;
        this.state.aC = this.state.aC & ~this.state.Y;
        this.state.bH = this.state.aC ^ this.state.bH;
        // aZ is narrowed by x and cleared where h is 1, after every earlier read of the previous
        // aZ. The result feeds bO and then G.
        this.state.aZ = this.state.x & this.state.aZ;
        this.state.aZ = this.state.aZ & ~this.state.h;
        this.state.bO = this.state.aZ ^ this.state.bO;
        this.state.bO = this.state.N | this.state.bO;
        this.state.bO = this.state.B ^ this.state.bO;
        this.state.G = this.state.bO ^ this.state.G;
        // G is updated by XOR and immediately captured as q & G in bO. The lines below form masks
        // of G, O, bF and bT, and aC and bN start as the same value bT & bV.
        this.state.bO = this.state.q & this.state.G;
        this.state.B = this.state.G & ~this.state.O;
        this.state.aZ = this.state.bF & this.state.B;
        this.state.bV = this.state.B ^ this.state.bV;
        this.state.aC = this.state.bT & this.state.bV;
        this.state.bN = this.state.bT & this.state.bV;
        this.state.bv = this.state.bT & ~this.state.bV;
        this.state.bv = this.state.bV ^ this.state.bv;
        this.state.B = this.state.bF & this.state.B;
        this.state.aY = this.state.q & ~this.state.G;
        this.state.aY = this.state.aY & this.state.i;
        // bf is reused to hold G | O, a scratch value that is replaced again further down.
        this.state.bf = this.state.G | this.state.O;
        this.state.bh = this.state.bf ^ this.state.bh;
        this.state.aP = this.state.bT & this.state.bh;
        this.state.aM = this.state.bT & ~this.state.bh;
        this.state.aM = this.state.bV ^ this.state.aM;
        this.state.bh = this.state.bh & ~this.state.bT;
        this.state.bV = this.state.bT & ~this.state.bf;
        this.state.bU = this.state.bF & this.state.bf;
        this.state.bV = this.state.bU ^ this.state.bV;
        this.state.bU = this.state.bf ^ this.state.bF;
        this.state.bU = this.state.bU & ~this.state.bT;
        // aO first becomes O ^ (bF & ~bf), which only bN consumes. It is then overwritten with bf
        // & ~O, which equals G & ~O.
        this.state.aO = this.state.bF & ~this.state.bf;
        this.state.aO = this.state.O ^ this.state.aO;
        this.state.bN = this.state.aO ^ this.state.bN;
        this.state.aO = this.state.bf & ~this.state.O;
        this.state.b = this.state.aO ^ this.state.bF;
        this.state.aA = this.state.bT & ~this.state.b;
        this.state.b = this.state.bT & this.state.b;
        this.state.aZ = this.state.aO ^ this.state.aZ;
        this.state.bh = this.state.aZ ^ this.state.bh;
        this.state.n = this.state.aZ ^ this.state.n;
        // aO is set a third time, to i & ~(G ^ (q & ~G)). Since q & ~G and G share no bits, this
        // equals i & ~(G | q).
        this.state.aO = this.state.q & ~this.state.G;
        this.state.aO = this.state.G ^ this.state.aO;
        this.state.aO = this.state.i & ~this.state.aO;
        this.state.aI = this.state.q & this.state.G;
        // ck = bF & O & G, cl = G ^ O and cm = bF & ~cl. Lines below read these before reassigning
        // them.
        this.state.ck = this.state.O & this.state.G;
        this.state.ck = this.state.bF & this.state.ck;
        this.state.cl = this.state.G ^ this.state.O;
        this.state.cm = this.state.bF & ~this.state.cl;
        this.state.am = this.state.cl ^ this.state.am;
        this.state.am = this.state.am ^ this.state.bT;
        this.state.bc = this.state.cl ^ this.state.bc;
        this.state.aC = this.state.bc ^ this.state.aC;
        this.state.bc = this.state.bF & ~this.state.cl;
        this.state.bc = this.state.bf ^ this.state.bc;
        this.state.bc = this.state.bT & this.state.bc;
        this.state.bf = this.state.bF & ~this.state.cl;
        this.state.bf = this.state.cl ^ this.state.bf;
        this.state.aA = this.state.bf ^ this.state.aA;
        this.state.bf = this.state.O & ~this.state.G;
        this.state.cm = this.state.bf ^ this.state.cm;
        this.state.bc = this.state.cm ^ this.state.bc;
        this.state.B = this.state.bf ^ this.state.B;
        this.state.bU = this.state.B ^ this.state.bU;
        this.state.b = this.state.B ^ this.state.b;
        this.state.aP = this.state.B ^ this.state.aP;
        // B is rebuilt as ck ^ (bT & ~(bF & ~G)), and ck is then free to be overwritten with i &
        // ~G.
        this.state.B = this.state.bF & ~this.state.G;
        this.state.B = this.state.bT & ~this.state.B;
        this.state.B = this.state.ck ^ this.state.B;
        this.state.ck = this.state.i & ~this.state.G;
        // bf = aa & ~(ai & ~g) must be taken before ai is narrowed to g & ai and XORed with aF.
        this.state.bf = this.state.ai & ~this.state.g;
        this.state.bf = this.state.aa & ~this.state.bf;
        this.state.ai = this.state.g & this.state.ai;
        this.state.ai = this.state.aF ^ this.state.ai;
        this.state.bf = this.state.ai ^ this.state.bf;
        this.state.aU = this.state.bf ^ this.state.aU;
        // d is updated by XOR with the chain aU ^ ai ^ bf. From here on it is the main selector,
        // with many values formed as t | d, t & ~d or d & ~t.
        this.state.d = this.state.aU ^ this.state.d;
        // bR, J and aE follow the same shape: clear by d, XOR with a second field, then mask by
        // bY.
        this.state.bR = this.state.bR & ~this.state.d;
        this.state.bR = this.state.J ^ this.state.bR;
        this.state.bR = this.state.bY & ~this.state.bR;
        this.state.J = this.state.bM & ~this.state.d;
        this.state.J = this.state.t ^ this.state.J;
        this.state.J = this.state.J & this.state.bY;
        this.state.aU = this.state.X & this.state.d;
        this.state.aU = this.state.aU & ~this.state.aS;
        this.state.bf = this.state.bE & this.state.d;
        this.state.ai = this.state.X & this.state.bf;
        this.state.ai = this.state.ai & ~this.state.aS;
        this.state.bf = this.state.X & this.state.bf;
        this.state.bG = this.state.d | this.state.bG;
        this.state.bG = this.state.bt ^ this.state.bG;
        this.state.r = this.state.d | this.state.r;
        this.state.r = this.state.bD ^ this.state.r;
        this.state.aE = this.state.aE & ~this.state.d;
        this.state.aE = this.state.aq ^ this.state.aE;
        this.state.aE = this.state.bY & ~this.state.aE;
        this.state.aE = this.state.bG ^ this.state.aE;
        // bG is rebuilt several times in this block: bE & ~d, then d | bG, then d ^ (X & bG), then
        // d & ~bE. The lines right after each value read it before the next overwrite.
        this.state.bG = this.state.bE & ~this.state.d;
        // aq and bD take the same value, X & bG. aq is modified at once, while bD keeps this value
        // until the aS update near the end.
        this.state.aq = this.state.X & this.state.bG;
        this.state.bD = this.state.X & this.state.bG;
        this.state.bf = this.state.bG ^ this.state.bf;
        this.state.bf = this.state.bf & ~this.state.aS;
        this.state.bG = this.state.d | this.state.bG;
        // bt and bG again start equal at X & bG. bt is later XORed with bP, while bG continues to
        // d ^ (X & bG).
        this.state.bt = this.state.X & this.state.bG;
        this.state.bG = this.state.X & this.state.bG;
        this.state.bG = this.state.d ^ this.state.bG;
        this.state.aU = this.state.bG ^ this.state.aU;
        this.state.bG = this.state.d & ~this.state.bE;
        this.state.aq = this.state.bG ^ this.state.aq;
        this.state.aq = this.state.aS & this.state.aq;
        this.state.aq = this.state.d ^ this.state.aq;
        this.state.aq = this.state.P & this.state.aq;
        this.state.aF = this.state.X & ~this.state.bG;
        this.state.g = this.state.bG & ~this.state.aS;
        this.state.aa = this.state.d & ~this.state.bG;
        this.state.cm = this.state.X & ~this.state.aa;
        // cl = bG ^ (X & ~bG) equals bG | X, and cn = cl ^ (aS & ~cl) equals cl | aS. For example,
        // bG=1000 and X=0110 give cl=1110.
        this.state.cl = this.state.X & ~this.state.bG;
        this.state.cl = this.state.bG ^ this.state.cl;
        this.state.cn = this.state.aS & ~this.state.cl;
        this.state.cn = this.state.cl ^ this.state.cn;
        this.state.cn = this.state.P & this.state.cn;
        this.state.g = this.state.cl ^ this.state.g;
        this.state.an = this.state.bG ^ this.state.an;
        this.state.an = this.state.P & ~this.state.an;
        this.state.an = this.state.g ^ this.state.an;
        this.state.an = this.state.af & ~this.state.an;
        // g = bE | d is read into bG with aS before g is replaced by bE ^ (X & ~g), so bG keeps
        // the OR form.
        this.state.g = this.state.bE | this.state.d;
        this.state.bG = this.state.g | this.state.aS;
        this.state.g = this.state.X & ~this.state.g;
        this.state.g = this.state.bE ^ this.state.g;
        this.state.cl = this.state.g & ~this.state.aS;
        this.state.cl = this.state.bE ^ this.state.cl;
        this.state.cl = this.state.P & ~this.state.cl;
        this.state.co = this.state.X & this.state.d;
        this.state.co = this.state.aa ^ this.state.co;
        this.state.aa = this.state.co ^ this.state.aS;
        this.state.co = this.state.co | this.state.aS;
        this.state.cp = this.state.X & this.state.d;
        this.state.cp = this.state.bE ^ this.state.cp;
        this.state.bG = this.state.cp ^ this.state.bG;
        this.state.bG = this.state.P & ~this.state.bG;
        // ah is cleared where d is 1 and XORed with bP before bP is overwritten with bE ^ d.
        // Reversing these steps would feed the new bP into ah.
        this.state.ah = this.state.ah & ~this.state.d;
        this.state.ah = this.state.bP ^ this.state.ah;
        // bP = bE ^ d is kept for a long stretch: cm, aF, bt and later X are all XORed with it.
        // Updating bE further down does not change this stored value.
        this.state.bP = this.state.bE ^ this.state.d;
        this.state.cp = this.state.X & ~this.state.bP;
        this.state.cp = this.state.aS & this.state.cp;
        this.state.cp = this.state.d ^ this.state.cp;
        this.state.cp = this.state.P & ~this.state.cp;
        this.state.cp = this.state.aa ^ this.state.cp;
        this.state.aa = this.state.bP & ~this.state.aS;
        this.state.aa = this.state.g ^ this.state.aa;
        this.state.aa = this.state.P & this.state.aa;
        this.state.aa = this.state.ai ^ this.state.aa;
        this.state.aa = this.state.af & ~this.state.aa;
        this.state.cm = this.state.bP ^ this.state.cm;
        this.state.co = this.state.cm ^ this.state.co;
        this.state.aq = this.state.co ^ this.state.aq;
        this.state.aF = this.state.bP ^ this.state.aF;
        this.state.bG = this.state.aF ^ this.state.bG;
        // bG finishes as ((aF ^ bG) & af) ^ cp and is folded into K. Every use of K from here on
        // sees the new K.
        this.state.bG = this.state.bG & this.state.af;
        this.state.bG = this.state.cp ^ this.state.bG;
        this.state.K = this.state.bG ^ this.state.K;
        // The block below mixes the new K with the bs, be and ae masks built earlier, mostly as K
        // | t or t & ~K, and then gates the results by bC or m.
        this.state.bk = this.state.K | this.state.bk;
        this.state.bk = this.state.bq ^ this.state.bk;
        this.state.bk = this.state.bC & this.state.bk;
        this.state.aR = this.state.K | this.state.aR;
        this.state.aR = this.state.aK ^ this.state.aR;
        this.state.aK = this.state.K | this.state.cb;
        this.state.aK = this.state.z ^ this.state.aK;
        this.state.aK = this.state.bC & ~this.state.aK;
        this.state.by = this.state.K | this.state.by;
        this.state.by = this.state.aD ^ this.state.by;
        this.state.aW = this.state.K | this.state.aW;
        this.state.aW = this.state.bq ^ this.state.aW;
        this.state.aW = this.state.bC & ~this.state.aW;
        this.state.aW = this.state.by ^ this.state.aW;
        this.state.by = this.state.bJ & ~this.state.K;
        this.state.by = this.state.aw ^ this.state.by;
        this.state.aK = this.state.by ^ this.state.aK;
        this.state.bx = this.state.bx & ~this.state.K;
        this.state.bx = this.state.s ^ this.state.bx;
        this.state.bx = this.state.bs | this.state.bx;
        this.state.by = this.state.K | this.state.s;
        this.state.by = this.state.u ^ this.state.by;
        this.state.by = this.state.bs & this.state.by;
        this.state.aD = this.state.K | this.state.aD;
        this.state.aD = this.state.aJ ^ this.state.aD;
        this.state.aD = this.state.bC & this.state.aD;
        this.state.aJ = this.state.bj & ~this.state.K;
        this.state.aJ = this.state.s ^ this.state.aJ;
        this.state.bQ = this.state.K | this.state.bQ;
        this.state.bQ = this.state.cb ^ this.state.bQ;
        this.state.bp = this.state.K | this.state.bp;
        this.state.bp = this.state.u ^ this.state.bp;
        this.state.l = this.state.bp ^ this.state.l;
        this.state.l = this.state.m & ~this.state.l;
        // cb = bZ ^ (K | bK) feeds au and C before cb is reused for the aT and K combination.
        this.state.cb = this.state.K | this.state.bK;
        this.state.cb = this.state.bZ ^ this.state.cb;
        this.state.au = this.state.cb ^ this.state.au;
        this.state.au = this.state.m & ~this.state.au;
        this.state.C = this.state.cb ^ this.state.C;
        this.state.cb = this.state.aT ^ this.state.K;
        this.state.cb = this.state.bC & ~this.state.cb;
        this.state.cb = this.state.aT ^ this.state.cb;
        this.state.aT = this.state.K | this.state.s;
        this.state.aT = this.state.e ^ this.state.aT;
        this.state.bZ = this.state.aT & ~this.state.bs;
        this.state.bZ = this.state.e ^ this.state.bZ;
        this.state.bZ = this.state.m & this.state.bZ;
        this.state.bx = this.state.aT ^ this.state.bx;
        this.state.au = this.state.bx ^ this.state.au;
        // bx takes au & bu and au takes bu | au from the same au, so bx is read first. The same
        // ordering follows for bj and l with bu.
        this.state.bx = this.state.au & this.state.bu;
        this.state.au = this.state.bu | this.state.au;
        this.state.aQ = this.state.aQ & this.state.K;
        this.state.aQ = this.state.bC & ~this.state.aQ;
        this.state.aQ = this.state.aR ^ this.state.aQ;
        this.state.bj = this.state.bj & ~this.state.K;
        this.state.bj = this.state.bK ^ this.state.bj;
        this.state.bj = this.state.bs | this.state.bj;
        this.state.bj = this.state.aJ ^ this.state.bj;
        this.state.l = this.state.bj ^ this.state.l;
        this.state.bj = this.state.bu | this.state.l;
        this.state.l = this.state.l & this.state.bu;
        // aJ = s ^ (K | s) equals K & ~s. s is then overwritten, and this expression is the last
        // read of the previous s.
        this.state.aJ = this.state.K | this.state.s;
        this.state.aJ = this.state.s ^ this.state.aJ;
        this.state.s = this.state.aJ | this.state.bs;
        this.state.s = this.state.bp ^ this.state.s;
        this.state.bZ = this.state.s ^ this.state.bZ;
        this.state.bx = this.state.bZ ^ this.state.bx;
        // ab and al are updated by XOR with bx and au. Both are read again further down: ab in the
        // L masks and al in bg.
        this.state.ab = this.state.bx ^ this.state.ab;
        this.state.au = this.state.bZ ^ this.state.au;
        this.state.al = this.state.au ^ this.state.al;
        this.state.by = this.state.aJ ^ this.state.by;
        this.state.by = this.state.m & ~this.state.by;
        this.state.by = this.state.C ^ this.state.by;
        this.state.bj = this.state.by ^ this.state.bj;
        this.state.ax = this.state.bj ^ this.state.ax;
        this.state.l = this.state.by ^ this.state.l;
        // l is also toggled by X here, while X still holds its entry value, because X is first
        // reassigned further down.
        this.state.l = this.state.l ^ this.state.X;
        this.state.ao = this.state.K & ~this.state.ao;
        this.state.ao = this.state.bJ ^ this.state.ao;
        this.state.bk = this.state.ao ^ this.state.bk;
        this.state.bn = this.state.bn & ~this.state.K;
        this.state.bn = this.state.bo ^ this.state.bn;
        this.state.bn = this.state.bC & ~this.state.bn;
        this.state.bJ = this.state.K | this.state.bJ;
        this.state.bJ = this.state.ae ^ this.state.bJ;
        this.state.aD = this.state.bJ ^ this.state.aD;
        this.state.bS = this.state.bS & ~this.state.K;
        this.state.bS = this.state.bC & ~this.state.bS;
        this.state.bS = this.state.bQ ^ this.state.bS;
        // bt, bf, cl, aa and bb form an XOR chain, so bb gains the XOR of bP with the previous bt,
        // bf, cl and aa.
        this.state.bt = this.state.bP ^ this.state.bt;
        this.state.bf = this.state.bt ^ this.state.bf;
        this.state.cl = this.state.bf ^ this.state.cl;
        this.state.aa = this.state.cl ^ this.state.aa;
        this.state.bb = this.state.aa ^ this.state.bb;
        // With bb updated, values are formed from bb with k, I, A and c. The c masks appear as &
        // ~c and c | t, which clear or set the bits where c is 1.
        this.state.at = this.state.bb ^ this.state.at;
        this.state.at = this.state.at & ~this.state.c;
        // aa = bb ^ (k & ~bb) equals bb | k, and the result is then masked by A.
        this.state.aa = this.state.k & ~this.state.bb;
        this.state.aa = this.state.bb ^ this.state.aa;
        this.state.aa = this.state.A & this.state.aa;
        this.state.cl = this.state.k & ~this.state.bb;
        this.state.bf = this.state.I ^ this.state.bb;
        this.state.bt = this.state.k & ~this.state.bf;
        this.state.bQ = this.state.k & this.state.bb;
        this.state.bJ = this.state.A & ~this.state.bb;
        this.state.bo = this.state.I | this.state.bb;
        this.state.at = this.state.bo ^ this.state.at;
        this.state.at = this.state.A & this.state.at;
        this.state.ao = this.state.bo & ~this.state.c;
        this.state.by = this.state.bo ^ this.state.k;
        this.state.bj = this.state.k & this.state.bo;
        this.state.bt = this.state.bo ^ this.state.bt;
        this.state.bt = this.state.c & ~this.state.bt;
        this.state.C = this.state.k & this.state.bo;
        this.state.C = this.state.bb ^ this.state.C;
        this.state.C = this.state.c | this.state.C;
        this.state.C = this.state.by ^ this.state.C;
        this.state.by = this.state.k & ~this.state.bo;
        this.state.by = this.state.by & ~this.state.c;
        this.state.bo = this.state.bo & ~this.state.bb;
        this.state.cl = this.state.bo ^ this.state.cl;
        this.state.aJ = this.state.c | this.state.cl;
        this.state.R = this.state.cl ^ this.state.R;
        this.state.R = this.state.A & this.state.R;
        this.state.cl = this.state.bb & this.state.I;
        this.state.cc = this.state.cl ^ this.state.cc;
        this.state.cc = this.state.cc & ~this.state.c;
        this.state.cc = this.state.bo ^ this.state.cc;
        this.state.bj = this.state.cl ^ this.state.bj;
        this.state.bo = this.state.c | this.state.bj;
        this.state.as = this.state.cl ^ this.state.as;
        this.state.au = this.state.as & ~this.state.c;
        this.state.bZ = this.state.c | this.state.as;
        this.state.bZ = this.state.A & ~this.state.bZ;
        this.state.bZ = this.state.cc ^ this.state.bZ;
        this.state.bZ = this.state.bF & ~this.state.bZ;
        this.state.cc = this.state.as & ~this.state.c;
        this.state.cc = this.state.cl ^ this.state.cc;
        this.state.as = this.state.as & ~this.state.c;
        this.state.as = this.state.bj ^ this.state.as;
        this.state.as = this.state.A & this.state.as;
        this.state.as = this.state.bt ^ this.state.as;
        this.state.as = this.state.bF & ~this.state.as;
        this.state.bt = this.state.k & this.state.cl;
        this.state.bt = this.state.cl ^ this.state.bt;
        this.state.bQ = this.state.cl ^ this.state.bQ;
        this.state.aJ = this.state.bQ ^ this.state.aJ;
        this.state.bJ = this.state.aJ ^ this.state.bJ;
        this.state.as = this.state.bJ ^ this.state.as;
        // N is updated here from as. Earlier lines used the entry N as a mask, and the h and N
        // block below uses this new value.
        this.state.N = this.state.as ^ this.state.N;
        this.state.cl = this.state.cl ^ this.state.k;
        this.state.au = this.state.cl ^ this.state.au;
        this.state.au = this.state.A & ~this.state.au;
        this.state.au = this.state.C ^ this.state.au;
        this.state.C = this.state.cl & ~this.state.c;
        this.state.C = this.state.bt ^ this.state.C;
        this.state.C = this.state.A & this.state.C;
        this.state.C = this.state.cc ^ this.state.C;
        this.state.C = this.state.bF & ~this.state.C;
        this.state.C = this.state.au ^ this.state.C;
        // bE is updated by XOR with C. Earlier lines read the entry bE, while the cf, l and bl
        // masks further down read this new value.
        this.state.bE = this.state.C ^ this.state.bE;
        this.state.ao = this.state.cl ^ this.state.ao;
        this.state.at = this.state.ao ^ this.state.at;
        this.state.bZ = this.state.at ^ this.state.bZ;
        this.state.T = this.state.bZ ^ this.state.T;
        this.state.bZ = this.state.bb & ~this.state.I;
        this.state.at = this.state.k & this.state.bZ;
        this.state.at = this.state.I ^ this.state.at;
        this.state.by = this.state.at ^ this.state.by;
        this.state.R = this.state.by ^ this.state.R;
        this.state.R = this.state.bF & this.state.R;
        this.state.bZ = this.state.k & this.state.bZ;
        this.state.bZ = this.state.bf ^ this.state.bZ;
        this.state.bo = this.state.bZ ^ this.state.bo;
        this.state.aa = this.state.bo ^ this.state.aa;
        this.state.R = this.state.aa ^ this.state.R;
        this.state.H = this.state.R ^ this.state.H;
        // X is toggled by the stored bP and by aS, and the result feeds cn, an and then o.
        this.state.X = this.state.bP ^ this.state.X;
        this.state.X = this.state.X ^ this.state.aS;
        this.state.cn = this.state.X ^ this.state.cn;
        this.state.an = this.state.cn ^ this.state.an;
        this.state.o = this.state.an ^ this.state.o;
        // bd is cleared where o is 1 and XORed with ae. The M block below reuses it.
        this.state.bd = this.state.bd & ~this.state.o;
        this.state.bd = this.state.ae ^ this.state.bd;
        this.state.an = this.state.d | this.state.aB;
        this.state.an = this.state.bA ^ this.state.an;
        this.state.an = this.state.bY & ~this.state.an;
        this.state.an = this.state.r ^ this.state.an;
        this.state.an = this.state.an & ~this.state.bz;
        this.state.aB = this.state.d & ~this.state.aB;
        this.state.ce = this.state.ce & ~this.state.d;
        this.state.ce = this.state.bY & ~this.state.ce;
        this.state.ce = this.state.ah ^ this.state.ce;
        this.state.ah = this.state.d & ~this.state.ca;
        this.state.ah = this.state.bM ^ this.state.ah;
        this.state.ah = this.state.bY & ~this.state.ah;
        this.state.cj = this.state.cj & ~this.state.d;
        this.state.bR = this.state.cj ^ this.state.bR;
        this.state.bR = this.state.bz | this.state.bR;
        this.state.bg = this.state.d | this.state.bg;
        this.state.bg = this.state.aN ^ this.state.bg;
        this.state.bI = this.state.bg ^ this.state.bI;
        this.state.an = this.state.bI ^ this.state.an;
        // Q is updated here. The lines after it combine Q with bw, bX, W, bg, bm, az, cf and ar,
        // each as t & ~Q or Q | t, and several results are then gated by bu.
        this.state.Q = this.state.an ^ this.state.Q;
        this.state.bw = this.state.bw & ~this.state.Q;
        this.state.bw = this.state.bH ^ this.state.bw;
        this.state.bw = this.state.bu | this.state.bw;
        this.state.bX = this.state.bX & ~this.state.Q;
        this.state.bX = this.state.bL ^ this.state.bX;
        this.state.W = this.state.Q | this.state.W;
        this.state.W = this.state.av ^ this.state.W;
        this.state.bw = this.state.W ^ this.state.bw;
        // h is updated by XOR, and the basic pair values of h and N follow. W and av both equal h
        // & ~N, bH and an both equal N & ~h, and bI = h ^ N.
        this.state.h = this.state.bw ^ this.state.h;
        this.state.bw = this.state.h | this.state.N;
        this.state.W = this.state.bw & ~this.state.N;
        this.state.av = this.state.h & ~this.state.N;
        this.state.bL = this.state.h & this.state.N;
        this.state.bH = this.state.N & ~this.state.bL;
        this.state.an = this.state.N & ~this.state.h;
        this.state.bI = this.state.h ^ this.state.N;
        this.state.bg = this.state.Q | this.state.ay;
        this.state.bg = this.state.ay ^ this.state.bg;
        this.state.bg = this.state.bu | this.state.bg;
        this.state.bg = this.state.bX ^ this.state.bg;
        this.state.v = this.state.bg ^ this.state.v;
        this.state.bm = this.state.bm & ~this.state.Q;
        this.state.bm = this.state.ag ^ this.state.bm;
        this.state.bm = this.state.bu | this.state.bm;
        this.state.az = this.state.Q | this.state.az;
        this.state.az = this.state.bi ^ this.state.az;
        this.state.cf = this.state.Q | this.state.cf;
        this.state.cf = this.state.ch ^ this.state.cf;
        this.state.cf = this.state.cf & ~this.state.bu;
        this.state.cf = this.state.az ^ this.state.cf;
        // cf is completed here and then toggled by af, which still holds its entry value. cf and l
        // then drive the bn block further down.
        this.state.cf = this.state.cf ^ this.state.af;
        this.state.az = this.state.cf & this.state.l;
        this.state.ch = this.state.l ^ this.state.cf;
        this.state.ch = this.state.bE & ~this.state.ch;
        this.state.ar = this.state.ar & ~this.state.Q;
        this.state.ar = this.state.ba ^ this.state.ar;
        this.state.bm = this.state.ar ^ this.state.bm;
        // V is updated, and ar = N ^ (V & ~N) equals N | V. bm and ba take V & ~N and V & N.
        this.state.V = this.state.bm ^ this.state.V;
        this.state.bm = this.state.V & ~this.state.N;
        this.state.ar = this.state.V & ~this.state.N;
        this.state.ar = this.state.N ^ this.state.ar;
        this.state.ba = this.state.V & this.state.N;
        this.state.cd = this.state.d | this.state.cd;
        this.state.cd = this.state.ca ^ this.state.cd;
        this.state.J = this.state.cd ^ this.state.J;
        this.state.bR = this.state.J ^ this.state.bR;
        // M is updated here, and the long block below forms values from M with E, U, ae, bC, ac
        // and o. Several pairs are computed equal and then take separate paths: ay and cj, by and
        // bf, and r and R.
        this.state.M = this.state.bR ^ this.state.M;
        this.state.bR = this.state.E & ~this.state.M;
        this.state.bR = this.state.ac | this.state.bR;
        this.state.J = this.state.E & this.state.M;
        this.state.bB = this.state.M ^ this.state.bB;
        this.state.bB = this.state.ac & this.state.bB;
        this.state.cd = this.state.M ^ this.state.bC;
        this.state.cd = this.state.cd ^ this.state.o;
        this.state.ca = this.state.ae ^ this.state.M;
        this.state.bi = this.state.bC & ~this.state.ca;
        this.state.ca = this.state.ca ^ this.state.bC;
        this.state.ag = this.state.bC & ~this.state.M;
        this.state.ag = this.state.M ^ this.state.ag;
        this.state.bg = this.state.o & this.state.M;
        this.state.bX = this.state.U | this.state.M;
        this.state.ay = this.state.E & ~this.state.bX;
        this.state.cj = this.state.E & ~this.state.bX;
        this.state.bM = this.state.bC & ~this.state.M;
        this.state.r = this.state.ae & ~this.state.M;
        this.state.bA = this.state.bC & this.state.r;
        this.state.bA = this.state.o | this.state.bA;
        this.state.cn = this.state.bC & ~this.state.r;
        // X = r ^ (bC & r) equals r & ~bC. The result is then masked by o and widened by E.
        this.state.X = this.state.bC & this.state.r;
        this.state.X = this.state.r ^ this.state.X;
        this.state.X = this.state.o & this.state.X;
        this.state.X = this.state.E | this.state.X;
        this.state.r = this.state.M | this.state.r;
        this.state.bP = this.state.r ^ this.state.bC;
        this.state.bP = this.state.o & this.state.bP;
        this.state.bi = this.state.r ^ this.state.bi;
        this.state.r = this.state.E & this.state.M;
        this.state.r = this.state.bX ^ this.state.r;
        this.state.R = this.state.U & this.state.M;
        this.state.R = this.state.E & this.state.R;
        this.state.R = this.state.M ^ this.state.R;
        this.state.aa = this.state.U ^ this.state.M;
        this.state.bo = this.state.E & this.state.aa;
        this.state.bo = this.state.M ^ this.state.bo;
        this.state.bZ = this.state.ac & ~this.state.bo;
        this.state.bo = this.state.ac | this.state.bo;
        this.state.bf = this.state.E & ~this.state.aa;
        // by and bf both get bf & ~ac. by is written first because the second line overwrites bf,
        // the operand both share.
        this.state.by = this.state.bf & ~this.state.ac;
        this.state.bf = this.state.bf & ~this.state.ac;
        this.state.bf = this.state.R ^ this.state.bf;
        // R is reused as U & ~M, and at = M | R equals M | U.
        this.state.R = this.state.U & ~this.state.M;
        this.state.at = this.state.M | this.state.R;
        this.state.ao = this.state.E & this.state.at;
        this.state.aX = this.state.at ^ this.state.aX;
        this.state.at = this.state.E & ~this.state.R;
        this.state.at = this.state.aa ^ this.state.at;
        this.state.ap = this.state.R ^ this.state.ap;
        this.state.aa = this.state.ap & ~this.state.ac;
        this.state.aa = this.state.at ^ this.state.aa;
        this.state.ap = this.state.ap ^ this.state.ac;
        this.state.cj = this.state.R ^ this.state.cj;
        this.state.at = this.state.cj & ~this.state.ac;
        this.state.at = this.state.r ^ this.state.at;
        this.state.cj = this.state.cj & ~this.state.ac;
        // r and R both get E & ~R. r is assigned first so that it still reads R before R is
        // overwritten.
        this.state.r = this.state.E & ~this.state.R;
        this.state.R = this.state.E & ~this.state.R;
        this.state.R = this.state.bX ^ this.state.R;
        this.state.R = this.state.ac | this.state.R;
        this.state.R = this.state.aX ^ this.state.R;
        // cl = M & ~(M & ~U) equals M & U. With M=1100 and U=1010, bX=0100 and cl=1000. cl is then
        // folded into cg, bo and J.
        this.state.bX = this.state.M & ~this.state.U;
        this.state.cl = this.state.M & ~this.state.bX;
        this.state.cg = this.state.cl ^ this.state.cg;
        this.state.bW = this.state.cg ^ this.state.bW;
        this.state.bR = this.state.cg ^ this.state.bR;
        this.state.bo = this.state.cl ^ this.state.bo;
        this.state.J = this.state.cl ^ this.state.J;
        this.state.bZ = this.state.J ^ this.state.bZ;
        this.state.J = this.state.ac | this.state.J;
        this.state.ao = this.state.bX ^ this.state.ao;
        this.state.by = this.state.ao ^ this.state.by;
        this.state.ao = this.state.E & this.state.bX;
        this.state.ao = this.state.ao & ~this.state.ac;
        this.state.ao = this.state.ay ^ this.state.ao;
        this.state.r = this.state.bX ^ this.state.r;
        this.state.cj = this.state.r ^ this.state.cj;
        this.state.bB = this.state.r ^ this.state.bB;
        // r = M ^ (E & ~M) equals M | E. It is then cleared under ac and XORed with aX.
        this.state.r = this.state.E & ~this.state.M;
        this.state.r = this.state.M ^ this.state.r;
        this.state.r = this.state.ac & ~this.state.r;
        this.state.r = this.state.aX ^ this.state.r;
        this.state.aX = this.state.ae & this.state.M;
        this.state.bX = this.state.bC & this.state.aX;
        this.state.aV = this.state.aX ^ this.state.aV;
        this.state.aV = this.state.aV & ~this.state.o;
        this.state.aV = this.state.bi ^ this.state.aV;
        this.state.aV = this.state.aV & ~this.state.E;
        this.state.cn = this.state.aX ^ this.state.cn;
        this.state.cn = this.state.cn & ~this.state.E;
        this.state.aX = this.state.M | this.state.ae;
        this.state.bM = this.state.aX ^ this.state.bM;
        this.state.bM = this.state.bM | this.state.o;
        this.state.bM = this.state.ag ^ this.state.bM;
        this.state.bi = this.state.aX | this.state.E;
        this.state.bi = this.state.bX ^ this.state.bi;
        // bi is cleared where w is 1. In this block w is read only as a mask, as & ~w or w | t.
        this.state.bi = this.state.bi & ~this.state.w;
        this.state.bX = this.state.M & ~this.state.ae;
        this.state.ay = this.state.bC & ~this.state.bX;
        this.state.ay = this.state.aX ^ this.state.ay;
        this.state.cn = this.state.ay ^ this.state.cn;
        this.state.cn = this.state.cn | this.state.w;
        this.state.bP = this.state.ay ^ this.state.bP;
        this.state.X = this.state.bP ^ this.state.X;
        this.state.bP = this.state.bC & ~this.state.bX;
        this.state.ay = this.state.o & ~this.state.bP;
        this.state.ay = this.state.ag ^ this.state.ay;
        this.state.ay = this.state.ay & ~this.state.E;
        this.state.bP = this.state.bP & ~this.state.o;
        this.state.bP = this.state.ca ^ this.state.bP;
        this.state.ay = this.state.bP ^ this.state.ay;
        this.state.bi = this.state.ay ^ this.state.bi;
        this.state.D = this.state.bi ^ this.state.D;
        this.state.bi = this.state.bC & this.state.bX;
        this.state.bi = this.state.E | this.state.bi;
        this.state.bi = this.state.bd ^ this.state.bi;
        this.state.bi = this.state.w | this.state.bi;
        // bX = ae ^ (bC & bX), where bX held M & ~ae. The result feeds bd and bg.
        this.state.bX = this.state.bC & this.state.bX;
        this.state.bX = this.state.ae ^ this.state.bX;
        this.state.bd = this.state.o & ~this.state.bX;
        this.state.bd = this.state.ae ^ this.state.bd;
        this.state.bd = this.state.E | this.state.bd;
        this.state.bd = this.state.cd ^ this.state.bd;
        this.state.bi = this.state.bd ^ this.state.bi;
        // bi is toggled by aS, which still holds its entry value because aS is first reassigned
        // near the end.
        this.state.bi = this.state.bi ^ this.state.aS;
        this.state.bg = this.state.bX ^ this.state.bg;
        this.state.bg = this.state.bg & ~this.state.E;
        this.state.bg = this.state.bM ^ this.state.bg;
        this.state.bg = this.state.w | this.state.bg;
        this.state.bg = this.state.X ^ this.state.bg;
        // ad is updated by XOR, and bg is then reset to al | (V & ~ad).
        this.state.ad = this.state.bg ^ this.state.ad;
        this.state.bg = this.state.V & ~this.state.ad;
        this.state.bg = this.state.al | this.state.bg;
        this.state.X = this.state.bC & ~this.state.M;
        this.state.X = this.state.ae ^ this.state.X;
        this.state.bA = this.state.X ^ this.state.bA;
        this.state.aV = this.state.bA ^ this.state.aV;
        this.state.cn = this.state.aV ^ this.state.cn;
        // Z is updated from cn, and cn is immediately reused as H | Z.
        this.state.Z = this.state.cn ^ this.state.Z;
        this.state.cn = this.state.H | this.state.Z;
        this.state.aN = this.state.d & ~this.state.aN;
        this.state.ah = this.state.aN ^ this.state.ah;
        this.state.ah = this.state.bz | this.state.ah;
        this.state.ah = this.state.ce ^ this.state.ah;
        // y is updated by XOR with ah and then gates the block below through y & t or y & ~t,
        // combined with c. Most results are XORed into aL, p, t and L.
        this.state.y = this.state.ah ^ this.state.y;
        this.state.aZ = this.state.y & ~this.state.aZ;
        this.state.aZ = this.state.b ^ this.state.aZ;
        this.state.bv = this.state.y & this.state.bv;
        this.state.bv = this.state.am ^ this.state.bv;
        this.state.aC = this.state.y & ~this.state.aC;
        this.state.aC = this.state.B ^ this.state.aC;
        this.state.aC = this.state.c | this.state.aC;
        this.state.aC = this.state.bv ^ this.state.aC;
        this.state.aL = this.state.aC ^ this.state.aL;
        this.state.n = this.state.y & this.state.n;
        this.state.n = this.state.bN ^ this.state.n;
        this.state.n = this.state.n & ~this.state.c;
        this.state.bc = this.state.y & this.state.bc;
        this.state.bc = this.state.bh ^ this.state.bc;
        this.state.bc = this.state.c | this.state.bc;
        this.state.bh = this.state.y & ~this.state.aA;
        this.state.bh = this.state.aA ^ this.state.bh;
        this.state.bh = this.state.bh & ~this.state.c;
        this.state.bh = this.state.aZ ^ this.state.bh;
        this.state.p = this.state.bh ^ this.state.p;
        // bh and aZ are reused for p & ~N and bI ^ p, both reading the p updated just above.
        this.state.bh = this.state.p & ~this.state.N;
        this.state.aZ = this.state.bI ^ this.state.p;
        this.state.aO = this.state.y & this.state.aO;
        this.state.aP = this.state.y & ~this.state.aP;
        this.state.aP = this.state.aM ^ this.state.aP;
        this.state.bc = this.state.aP ^ this.state.bc;
        this.state.t = this.state.bc ^ this.state.t;
        this.state.bV = this.state.y & ~this.state.bV;
        this.state.bV = this.state.bU ^ this.state.bV;
        this.state.n = this.state.bV ^ this.state.n;
        // L is updated from n, and n is immediately reused as D ^ L. The following lines build
        // pair masks of L with D, v and ab. For example, bN = L & ~(L & ~D) equals L & D.
        this.state.L = this.state.n ^ this.state.L;
        this.state.n = this.state.D ^ this.state.L;
        this.state.bV = this.state.v | this.state.L;
        this.state.bU = this.state.L & ~this.state.v;
        this.state.bc = this.state.D & this.state.L;
        this.state.aP = this.state.ab & this.state.bc;
        this.state.aM = this.state.v | this.state.L;
        this.state.aA = this.state.L & ~this.state.D;
        this.state.bN = this.state.L & ~this.state.aA;
        this.state.aC = this.state.ab & this.state.L;
        this.state.bv = this.state.v | this.state.L;
        this.state.B = this.state.D | this.state.L;
        this.state.am = this.state.D & ~this.state.L;
        this.state.b = this.state.L | this.state.am;
        // aH is built from d, bY, aB, bz and aE and then XORed into S, so the lines below see the
        // new S.
        this.state.aH = this.state.d & ~this.state.aH;
        this.state.aH = this.state.aH & this.state.bY;
        this.state.aH = this.state.aB ^ this.state.aH;
        this.state.aH = this.state.bz | this.state.aH;
        this.state.aH = this.state.aE ^ this.state.aH;
        this.state.S = this.state.aH ^ this.state.S;
        // bn is built with the new S and toggled by d. It is then combined with l into the masks
        // used throughout the bi-gated block below.
        this.state.bn = this.state.S & ~this.state.bn;
        this.state.bn = this.state.aQ ^ this.state.bn;
        this.state.bn = this.state.bn ^ this.state.d;
        this.state.aQ = this.state.bn | this.state.l;
        this.state.aH = this.state.cf & ~this.state.aQ;
        this.state.aE = this.state.aQ & ~this.state.bE;
        this.state.aB = this.state.aQ ^ this.state.cf;
        this.state.aB = this.state.aB & this.state.bE;
        this.state.ah = this.state.cf & this.state.aQ;
        this.state.ah = this.state.bE & ~this.state.ah;
        this.state.ah = this.state.cf ^ this.state.ah;
        this.state.ce = this.state.aQ & ~this.state.l;
        this.state.aN = this.state.cf & ~this.state.ce;
        this.state.aN = this.state.bn ^ this.state.aN;
        this.state.aN = this.state.aN & this.state.bE;
        this.state.aV = this.state.cf & ~this.state.ce;
        this.state.aH = this.state.ce ^ this.state.aH;
        this.state.aH = this.state.bE & ~this.state.aH;
        this.state.ce = this.state.cf & ~this.state.aQ;
        this.state.bA = this.state.cf & this.state.bn;
        this.state.bA = this.state.aQ ^ this.state.bA;
        // aQ is reassigned to l & ~bn after its reads as bn | l above.
        this.state.aQ = this.state.l & ~this.state.bn;
        this.state.X = this.state.cf & ~this.state.bn;
        this.state.X = this.state.l ^ this.state.X;
        this.state.X = this.state.bE & ~this.state.X;
        this.state.bM = this.state.bn & this.state.bE;
        this.state.bX = this.state.bn & this.state.l;
        this.state.bd = this.state.cf & this.state.bX;
        this.state.bd = this.state.bE & ~this.state.bd;
        this.state.cd = this.state.l & ~this.state.bX;
        this.state.ay = this.state.bE & ~this.state.cd;
        this.state.ay = this.state.bA ^ this.state.ay;
        this.state.ay = this.state.bi & ~this.state.ay;
        this.state.ce = this.state.cd ^ this.state.ce;
        this.state.ce = this.state.bE | this.state.ce;
        this.state.ce = this.state.cf ^ this.state.ce;
        this.state.ay = this.state.ce ^ this.state.ay;
        this.state.ce = this.state.bX ^ this.state.cf;
        this.state.cd = this.state.ce & this.state.bE;
        this.state.cd = this.state.l ^ this.state.cd;
        this.state.cd = this.state.bi & this.state.cd;
        this.state.aE = this.state.ce ^ this.state.aE;
        this.state.aV = this.state.bX ^ this.state.aV;
        this.state.ch = this.state.aV ^ this.state.ch;
        this.state.aV = this.state.cf & ~this.state.bn;
        this.state.aB = this.state.aV ^ this.state.aB;
        this.state.aB = this.state.bi & ~this.state.aB;
        this.state.aB = this.state.ah ^ this.state.aB;
        this.state.ah = this.state.cf & this.state.bn;
        this.state.ah = this.state.ah & this.state.bE;
        this.state.cd = this.state.ah ^ this.state.cd;
        this.state.ah = this.state.bi & ~this.state.ah;
        this.state.aV = this.state.bn & ~this.state.l;
        this.state.X = this.state.aV ^ this.state.X;
        this.state.X = this.state.bi & this.state.X;
        this.state.X = this.state.ch ^ this.state.X;
        this.state.aV = this.state.cf & this.state.aV;
        this.state.aV = this.state.bX ^ this.state.aV;
        this.state.ch = this.state.bE | this.state.aV;
        this.state.ch = this.state.bi & ~this.state.ch;
        this.state.ch = this.state.aE ^ this.state.ch;
        this.state.bM = this.state.aV ^ this.state.bM;
        this.state.bM = this.state.bi & ~this.state.bM;
        // aV = bn ^ l feeds az, bd and ah before it is overwritten with cf & ~aV.
        this.state.aV = this.state.bn ^ this.state.l;
        this.state.az = this.state.aV ^ this.state.az;
        this.state.bd = this.state.az ^ this.state.bd;
        this.state.ah = this.state.bd ^ this.state.ah;
        this.state.bd = this.state.cf & this.state.aV;
        this.state.bd = this.state.bX ^ this.state.bd;
        this.state.aN = this.state.bd ^ this.state.aN;
        this.state.aN = this.state.aN ^ this.state.bi;
        this.state.aV = this.state.cf & ~this.state.aV;
        this.state.aV = this.state.aQ ^ this.state.aV;
        this.state.aH = this.state.aV ^ this.state.aH;
        this.state.bM = this.state.aH ^ this.state.bM;
        // aW is gated by the new S and XORed with bk before f is updated. The block after forms
        // values from f, H and Z.
        this.state.aW = this.state.aW & this.state.S;
        this.state.aW = this.state.bk ^ this.state.aW;
        this.state.f = this.state.aW ^ this.state.f;
        this.state.aW = this.state.f & ~this.state.H;
        this.state.bk = this.state.H | this.state.f;
        // aH = f ^ Z. aV and aQ both take H | aH, and then aQ becomes aH ^ (H | aH), which equals
        // H & ~aH.
        this.state.aH = this.state.f ^ this.state.Z;
        this.state.aV = this.state.H | this.state.aH;
        this.state.aQ = this.state.H | this.state.aH;
        this.state.aQ = this.state.aH ^ this.state.aQ;
        this.state.bd = this.state.aH ^ this.state.H;
        this.state.aW = this.state.aH ^ this.state.aW;
        // bX = aH ^ (aH & ~H) leaves aH & H, where aH now holds Z & ~f.
        this.state.aH = this.state.Z & ~this.state.f;
        this.state.bX = this.state.aH & ~this.state.H;
        this.state.bX = this.state.aH ^ this.state.bX;
        this.state.az = this.state.f & ~this.state.Z;
        this.state.aE = this.state.az & ~this.state.H;
        // ce = f & Z, so bA = Z & ~ce equals Z & ~f.
        this.state.ce = this.state.f & this.state.Z;
        this.state.bA = this.state.Z & ~this.state.ce;
        this.state.bP = this.state.H | this.state.bA;
        this.state.bP = this.state.ce ^ this.state.bP;
        this.state.ca = this.state.H | this.state.bA;
        this.state.ca = this.state.bA ^ this.state.ca;
        this.state.ag = this.state.H | this.state.bA;
        this.state.ag = this.state.f ^ this.state.ag;
        this.state.aX = this.state.ce ^ this.state.H;
        this.state.cl = this.state.ce & ~this.state.H;
        // cg = Z | f is read into C, bA, au, cn, cc, aV and az before it is overwritten with aH ^
        // (f & ~H).
        this.state.cg = this.state.Z | this.state.f;
        this.state.C = this.state.cg & ~this.state.H;
        this.state.C = this.state.bA ^ this.state.C;
        this.state.bA = this.state.H | this.state.cg;
        this.state.bA = this.state.cg ^ this.state.bA;
        this.state.au = this.state.cg & ~this.state.H;
        this.state.au = this.state.ce ^ this.state.au;
        this.state.cn = this.state.cg ^ this.state.cn;
        // cc = cg & ~Z equals f & ~Z because cg = Z | f.
        this.state.cc = this.state.cg & ~this.state.Z;
        this.state.bt = this.state.H | this.state.cc;
        this.state.bt = this.state.Z ^ this.state.bt;
        this.state.cc = this.state.H | this.state.cc;
        this.state.cc = this.state.az ^ this.state.cc;
        this.state.aV = this.state.cg ^ this.state.aV;
        this.state.az = this.state.f & ~this.state.H;
        this.state.az = this.state.cg ^ this.state.az;
        this.state.cg = this.state.f & ~this.state.H;
        this.state.cg = this.state.aH ^ this.state.cg;
        // cb and aD are gated by S and folded into x and bl. This is the second XOR into x in this
        // call.
        this.state.cb = this.state.S & this.state.cb;
        this.state.cb = this.state.bS ^ this.state.cb;
        this.state.x = this.state.cb ^ this.state.x;
        this.state.aD = this.state.S & ~this.state.aD;
        this.state.aD = this.state.aK ^ this.state.aD;
        this.state.bl = this.state.aD ^ this.state.bl;
        // aK = bl & ~(bl & ~bE) equals bl & bE, the same value as cb. aH and as both end as bE |
        // bl.
        this.state.aD = this.state.bl & ~this.state.bE;
        this.state.aK = this.state.bl & ~this.state.aD;
        this.state.cb = this.state.bl & this.state.bE;
        this.state.bS = this.state.bE & ~this.state.bl;
        this.state.aH = this.state.bS | this.state.bl;
        this.state.as = this.state.bE | this.state.bl;
        this.state.bJ = this.state.aL & this.state.bl;
        // aS is reassigned here for the first time in this call, so every earlier read of aS saw
        // its entry value. The chain passes through bD, P, aU, af and aq before it is folded into
        // a.
        this.state.aS = this.state.d & ~this.state.aS;
        this.state.aS = this.state.bD ^ this.state.aS;
        this.state.aS = this.state.P & ~this.state.aS;
        this.state.aS = this.state.aU ^ this.state.aS;
        this.state.aS = this.state.af & this.state.aS;
        this.state.aS = this.state.aq ^ this.state.aS;
        this.state.a = this.state.aS ^ this.state.a;
        // The updated a gates at, ao, by, R and bo. by and R are then combined and folded into br.
        this.state.at = this.state.a | this.state.at;
        this.state.at = this.state.ap ^ this.state.at;
        this.state.ao = this.state.a | this.state.ao;
        this.state.ao = this.state.bR ^ this.state.ao;
        this.state.by = this.state.by & ~this.state.a;
        this.state.by = this.state.bW ^ this.state.by;
        this.state.by = this.state.by & this.state.ak;
        this.state.R = this.state.a | this.state.R;
        this.state.R = this.state.cj ^ this.state.R;
        this.state.by = this.state.R ^ this.state.by;
        this.state.br = this.state.by ^ this.state.br;
        // by = a & ~G and R = G | by, which equals G | a. R then becomes a ^ (q & (G | a)).
        this.state.by = this.state.a & ~this.state.G;
        this.state.R = this.state.G | this.state.by;
        this.state.R = this.state.q & this.state.R;
        this.state.R = this.state.a ^ this.state.R;
        this.state.aY = this.state.R ^ this.state.aY;
        this.state.aY = this.state.y & this.state.aY;
        this.state.cj = this.state.q & this.state.by;
        this.state.bW = this.state.i & ~this.state.by;
        this.state.bR = this.state.q & this.state.by;
        this.state.bR = this.state.by ^ this.state.bR;
        this.state.bo = this.state.bo & ~this.state.a;
        this.state.bo = this.state.ci ^ this.state.bo;
        this.state.bo = this.state.ak & ~this.state.bo;
        // ci = a | G. by = q & ~ci feeds ck and aO, and ci is then toggled by q and masked by i.
        this.state.ci = this.state.a | this.state.G;
        this.state.by = this.state.q & ~this.state.ci;
        this.state.ck = this.state.by ^ this.state.ck;
        this.state.aO = this.state.ck ^ this.state.aO;
        this.state.aO = this.state.ak & ~this.state.aO;
        this.state.bO = this.state.ci ^ this.state.bO;
        this.state.bO = this.state.i & ~this.state.bO;
        this.state.ci = this.state.ci ^ this.state.q;
        this.state.ci = this.state.i & ~this.state.ci;
        // ck = G & ~a and ap = G & ~ck, which equals G & a. aS is overwritten a second time as q &
        // ck.
        this.state.ck = this.state.G & ~this.state.a;
        this.state.ap = this.state.G & ~this.state.ck;
        this.state.aI = this.state.ap ^ this.state.aI;
        this.state.aS = this.state.q & this.state.ck;
        this.state.ck = this.state.ck ^ this.state.q;
        this.state.aq = this.state.ck & ~this.state.i;
        this.state.aq = this.state.y & ~this.state.aq;
        this.state.bW = this.state.ck ^ this.state.bW;
        this.state.ck = this.state.ck & ~this.state.i;
        this.state.ck = this.state.by ^ this.state.ck;
        this.state.ck = this.state.y & this.state.ck;
        // af = a ^ (q & a) equals a & ~q. It replaces the entry af that was read as a mask in the
        // d and Q blocks.
        this.state.af = this.state.q & this.state.a;
        this.state.af = this.state.a ^ this.state.af;
        // bD ends as ((a ^ G ^ q) & i) ^ R, using the R formed above from a, G and q.
        this.state.aU = this.state.a ^ this.state.G;
        this.state.bD = this.state.aU ^ this.state.q;
        this.state.bD = this.state.bD & this.state.i;
        this.state.bD = this.state.bD ^ this.state.R;
    }
}
