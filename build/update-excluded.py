#!/usr/bin/env python3
"""Fixpoint: compile, put every file with a compile error on build/excluded.txt, repeat until the build passes.
usage: build/update-excluded.py [REPO_DIR] [--reset]   (--reset: first drop every line below '# Files that do not compile yet')"""
import re,subprocess,sys,os,collections
args=[a for a in sys.argv[1:] if not a.startswith('--')]
repo=os.path.abspath(args[0] if args else os.path.join(os.path.dirname(__file__), '..')); os.chdir(repo)
EXC='build/excluded.txt'
MARK='# Files that do not compile yet'
if '--reset' in sys.argv:
    lines=open(EXC).read().split('\n'); out=[]
    for l in lines:
        out.append(l)
        if l.startswith(MARK): break
    open(EXC,'w').write('\n'.join(out)+'\n')
def load():
    return {l.split()[0] for l in open(EXC) if l.strip() and not l.startswith('#')}
pat=re.compile(r'(?:file://)?'+re.escape(repo)+r'/target/src-tree/(\S+?\.(?:kt|java))[:\[]\[?(\d+)[,:](\d+)\]?:?\s*(.*)')
gen=re.compile(re.escape(repo)+r'/target/generated-sources/annotations/(\S+?\.java)')
for it in range(60):
    # stale classes in target/ hide errors: every round compiles from nothing
    subprocess.run(['rm','-rf','target/classes','target/generated-sources/annotations','target/kaptStubs'])
    r=subprocess.run(['mvn','-o','-q','compile'],capture_output=True,text=True)
    out=re.sub(r'\x1b\[[0-9;]*m','',r.stdout+r.stderr)
    os.makedirs('target',exist_ok=True); open('target/iterate-last.log','w').write(out)
    if r.returncode==0:
        print('BUILD OK after',it,flush=True); break
    errs=collections.OrderedDict()
    lines=out.splitlines()
    for i,line in enumerate(lines):
        m=pat.search(line)
        if m and m.group(1) not in errs:
            msg=m.group(4).strip()
            # javac puts the missing name on the next lines
            for nxt in lines[i+1:i+3]:
                s=re.search(r'symbol:\s+(\w+ \S+)',nxt)
                if s: msg+=' '+s.group(1); break
            errs[m.group(1)]=msg[:160]
        g=gen.search(line)
        if g and os.path.exists('src/main/java/'+g.group(1)) and g.group(1) not in errs:
            errs[g.group(1)]='clashes with a class Dagger generates'
    if not errs:
        print('no file errors; see target/iterate-last.log',flush=True); print(out[-3000:]); sys.exit(1)
    d=load()
    with open(EXC,'a') as f:
        for p,msg in errs.items():
            if p not in d: f.write(f'{p}  # {msg}\n')
    print('iter',it,'excluded',len(errs),flush=True)
